package unnamed;

import java.util.function.DoubleUnaryOperator;

// Stand-in for the graphics library's ColorSpace.Rgb: primaries, white point and the RGB-to-XYZ transform (column-major).
public final class RgbColorSpace extends ColorSpace {
    public final float[] primaries;
    public final WhitePoint whitePoint;
    public final float[] transform;
    public final DoubleUnaryOperator oetf;
    public final DoubleUnaryOperator eotf;
    public final float minValue;
    public final float maxValue;
    public final double[] transferParams;

    /**
     * Stores each argument as given; Compose's ColorSpace.Rgb also rejects a minValue not below
     * maxValue.
     */
    public RgbColorSpace(String name, float[] primaries, WhitePoint whitePoint, float[] transform, DoubleUnaryOperator oetf,
            DoubleUnaryOperator eotf, float minValue, float maxValue, double[] transferParams, int id) {
        super(name, 3L << 32, id);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.oetf = oetf;
        this.eotf = eotf;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.transferParams = transferParams;
    }
}
