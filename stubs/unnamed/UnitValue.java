package unnamed;

// Stand-in for Kotlin's Unit under the name some files use; the one instance is VoidResult's.
public final class UnitValue {
    public static final VoidResult INSTANCE = VoidResult.INSTANCE;
}
