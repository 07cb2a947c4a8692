package unnamed;

// Stand-in for Compose's TextUnitType equality (0 unspecified, 1 << 32 sp, 2 << 32 em).
public final class TextUnitType {
    public static boolean sameType(long type, long other) {
        return type == other;
    }
}
