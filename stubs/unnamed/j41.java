package unnamed;

// Stand-in for a minified Kotlin name: Compose's TextUnitType equality (0 unspecified, 1 << 32 sp, 2 << 32 em).
public final class j41 {
    public static boolean a(long type, long other) {
        return type == other;
    }
}
