package unnamed;

// Stand-in for Compose's Size: width and height of a packed size, and a boxed size.
public final class GeometryUtils {
    public final long value;

    public GeometryUtils(long value) {
        this.value = value;
    }

    public static float width(long size) {
        return Offset.getX(size);
    }

    public static float height(long size) {
        return Offset.getY(size);
    }

    public static boolean equalSize(long a, long b) {
        return a == b;
    }
}
