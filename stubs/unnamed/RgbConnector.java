package unnamed;

// Stand-in for the graphics library's RGB Connector: one 3x3 matrix from source RGB to destination RGB.
public final class RgbConnector extends ColorConnector {
    /** Column-major: inverse(destination.transform) * adaptation * source.transform. */
    public final float[] transform;

    public RgbConnector(RgbColorSpace source, RgbColorSpace destination) {
        super(source, destination, 0);
        float[] toXyz = source.transform;
        if (!ComposeUtils.isNearlyEqualOffset(source.whitePoint, destination.whitePoint)) {
            toXyz = ComposeUtils.multiplyMatrix3(ComposeUtils.computeTransform((float[]) MultiTypeWrapper.bradfordMatrix.payload,
                    source.whitePoint.toXyz(), destination.whitePoint.toXyz()), toXyz);
        }
        transform = ComposeUtils.multiplyMatrix3(ComposeUtils.invertMatrix3(destination.transform), toXyz);
    }
}
