package unnamed;

// Stand-in for the runtime's precondition helper (minified ya1).
public final class ya1 {
    public static void N(String message) {
        ErrorReporter.throwIllegalState(message);
    }
}
