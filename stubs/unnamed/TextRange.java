package unnamed;

// Stand-in for Compose's TextRange, start in the high 32 bits and end in the low 32 bits.
public final class TextRange {
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    // Collapsed: start equals end.
    public static boolean getCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
