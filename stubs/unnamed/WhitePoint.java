package unnamed;

// Stand-in for the graphics library's WhitePoint: CIE xy chromaticity.
public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** XYZ with Y = 1. */
    public float[] toXyz() {
        return new float[]{x / y, 1F, (1F - x - y) / y};
    }
}
