package unnamed;

// Stand-in for Compose's Key equality.
public final class KeyUtils {
    public static boolean matches(long key, long other) {
        return key == other;
    }
}
