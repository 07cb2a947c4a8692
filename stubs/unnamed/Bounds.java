package unnamed;

// Stand-in for Compose's RoundRect: edges and one corner radius pair (zero gives a plain rectangle).
public final class Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float radiusX;
    public final float radiusY;

    public Bounds(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    public Bounds(float left, float top, float right, float bottom) {
        this(left, top, right, bottom, 0.0F, 0.0F);
    }

    public long size() {
        return SizeHelper.size(right - left, bottom - top);
    }
}
