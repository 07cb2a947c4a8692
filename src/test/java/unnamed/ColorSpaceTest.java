/*
 * Checks the 3x3 matrix helpers and the white-point handling of color spaces: inversion and
 * multiplication, a Bradford adaptation from D50 to D65, rebuilding an RGB space onto the D65
 * white, and choosing a connector between two spaces. The private helpers build a minimal RGB
 * space and apply a matrix to a copied point.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.ComposeUtils.*;

import org.junit.Test;

public class ColorSpaceTest {
    private static final WhitePoint D50 = new WhitePoint(0.34567F, 0.35850F);
    // sRGB to XYZ (white D65), column-major; DIAG50 maps RGB white to D50's white.
    private static final float[] SRGB = {0.4124F, 0.2126F, 0.0193F, 0.3576F, 0.7152F, 0.1192F, 0.1805F, 0.0722F, 0.9505F};
    private static final float[] DIAG50 = {D50.toXyz()[0], 0, 0, 0, 1, 0, 0, 0, D50.toXyz()[2]};
    private static final float[] WHITE = {1F, 1F, 1F};

    /**
     * Identity transfer functions, a zeroed primaries array and a 0 to 1 range leave only the
     * white point and transform to shape each space.
     */
    private static RgbColorSpace rgb(WhitePoint whitePoint, float[] transform) {
        return new RgbColorSpace("rgb", new float[6], whitePoint, transform, x -> x, x -> x, 0F, 1F, null, 1);
    }

    /**
     * transformPoint works in place, so the point is cloned first to keep shared arrays such as
     * WHITE unchanged between calls.
     */
    private static float[] apply(float[] matrix, float[] point) {
        float[] copy = point.clone();
        transformPoint(matrix, copy);
        return copy;
    }

    @Test
    public void inverseTimesMatrixIsIdentity() {
        // The inverse times the matrix must give the identity within 1e-5, which checks both
        // helpers in one step.
        float[] product = multiplyMatrix3(invertMatrix3(SRGB), SRGB);
        assertArrayEquals(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1}, product, 1e-5F);
    }

    @Test
    public void bradfordFromD50ToD65() {
        // The expected values are the D50-to-D65 Bradford adaptation, laid out column-major like
        // SRGB.
        float[] adaptation = computeTransform((float[]) MultiTypeWrapper.bradfordMatrix.payload,
                D50.toXyz(), GraphicsDefaults.D65.toXyz());
        assertArrayEquals(new float[]{0.9555766F, -0.0282895F, 0.0122982F, -0.0230393F, 1.0099416F, -0.0204830F,
                0.0631636F, 0.0210077F, 1.3299098F}, adaptation, 1e-3F);
    }

    @Test
    public void toSrgbSpaceRebuildsOnlyOffD65RgbSpaces() {
        // The D50 space is rebuilt onto D65 with id -1, and its new transform must still send RGB
        // white to D65's white, so the adaptation is folded into the matrix.
        RgbColorSpace adapted = (RgbColorSpace) toSrgbSpace(rgb(D50, DIAG50));
        assertSame(GraphicsDefaults.D65, adapted.whitePoint);
        assertEquals(-1, adapted.id);
        assertArrayEquals(GraphicsDefaults.D65.toXyz(), apply(adapted.transform, WHITE), 1e-3F);
        // A space already on D65, and a space that is not RGB, both come back as the very same
        // object.
        RgbColorSpace d65 = rgb(GraphicsDefaults.D65, SRGB);
        assertSame(d65, toSrgbSpace(d65));
        ColorSpace xyz = new ColorSpace("xyz", (3L << 32) | 1L, 2);
        assertSame(xyz, toSrgbSpace(xyz));
    }

    @Test
    public void combineBrushesPicksTheConnector() {
        RgbColorSpace d65 = rgb(GraphicsDefaults.D65, SRGB);
        // Equal spaces get an identity connector; D50 into D65 gets an RgbConnector mapping white
        // to white within 2e-3; a non-RGB destination falls back to the general ColorConnector.
        assertEquals(IdentityConnector.class, combineBrushes(d65, d65).getClass());
        RgbConnector connector = (RgbConnector) combineBrushes(rgb(D50, DIAG50), d65);
        assertArrayEquals(WHITE, apply(connector.transform, WHITE), 2e-3F);
        ColorSpace xyz = new ColorSpace("xyz", (3L << 32) | 1L, 2);
        assertEquals(ColorConnector.class, combineBrushes(d65, xyz).getClass());
    }
}
