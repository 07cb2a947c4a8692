package unnamed;

// Stand-in for Compose's Key(nativeKeyCode): the Android key code in the high 32 bits.
public final class KeyConverter {
    public static long toKey(int keyCode) {
        return ((long) keyCode) << 32;
    }
}
