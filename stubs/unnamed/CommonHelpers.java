package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class CommonHelpers {
    // text: Kotlin's == (null-safe equals).
    public static boolean equal(Object a, Object b) {
        return Collections.areEqual(a, b);
    }

    // count slots, each holding value.
    public static SpacerArray fill(int count, Object value) {
        Object[] slots = new Object[count];
        java.util.Arrays.fill(slots, value);
        return new SpacerArray(slots);
    }
}
