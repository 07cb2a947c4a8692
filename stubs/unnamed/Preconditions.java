package unnamed;

// Stand-in for the runtime's precondition helper.
public final class Preconditions {
    public static void throwIllegalState(String message) {
        ErrorReporter.throwIllegalState(message);
    }
}
