package unnamed;

// Stand-in for Compose's Size(width, height): the two floats packed like an offset.
public final class SizeHelper {
    public static long size(float width, float height) {
        return OffsetFactory.offset(width, height);
    }
}
