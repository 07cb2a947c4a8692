package unnamed;

// Stand-in for kotlinx.coroutines.CompletedExceptionally: the state or result of a block that threw.
public final class CompletedFailure {
    public final Throwable cause;

    public CompletedFailure(Throwable cause) {
        this.cause = cause;
    }

    // Throws the cause of a failed result as it is; any other result passes.
    public static void throwOnFailure(Object result) {
        if (result instanceof CompletedFailure) {
            throw rethrow(((CompletedFailure) result).cause);
        }
    }

    // Throws cause as it is, checked or not.
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
