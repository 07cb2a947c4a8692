package unnamed;

// Stand-in for kotlinx.coroutines.CompletedExceptionally: the state or result of a block that threw.
public final class CompletedFailure {
    public final Throwable cause;

    public CompletedFailure(Throwable cause) {
        this.cause = cause;
    }

    // Throws cause as it is, checked or not.
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
