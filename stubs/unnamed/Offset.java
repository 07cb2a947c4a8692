package unnamed;

// Stand-in for Compose's Offset: x and y packed as float bits in one long (see OffsetFactory.offset).
public final class Offset {
    public final long packed;

    public Offset(long packed) {
        this.packed = packed;
    }

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long plus(long a, long b) {
        return OffsetFactory.offset(getX(a) + getX(b), getY(a) + getY(b));
    }

    public static long minus(long a, long b) {
        return OffsetFactory.offset(getX(a) - getX(b), getY(a) - getY(b));
    }

    public static long times(float factor, long offset) {
        return OffsetFactory.offset(getX(offset) * factor, getY(offset) * factor);
    }
}
