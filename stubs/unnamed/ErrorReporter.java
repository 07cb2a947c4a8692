package unnamed;

// Stand-in for the precondition helpers (throwIllegalArgument / throwIllegalState / no-when-branch); kind 27 is a plain instance.
public final class ErrorReporter {
    public final byte kind;

    public ErrorReporter(byte kind) {
        this.kind = kind;
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
