package unnamed;

// Stand-in for Kotlin's Unit: the one result of calls that return nothing.
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
