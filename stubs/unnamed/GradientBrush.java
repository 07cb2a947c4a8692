package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import java.util.List;

// Stand-in for Compose's radial gradient brush: ColorValue colours, optional Float stops, a packed centre and a radius.
public final class GradientBrush extends ShaderPaintBrush {
    public final List colors;
    public final List stops;
    public final long center;
    public final float radius;

    public GradientBrush(List colors, List stops, long center, float radius) {
        this.colors = colors;
        this.stops = stops;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public Shader createShader(long size) {
        // The size is ignored, whereas Compose puts an unspecified centre at the size's middle and
        // an infinite radius at half its shorter side.
        return new RadialGradient(Offset.getX(center), Offset.getY(center), radius, argb(colors), positions(stops),
                Shader.TileMode.CLAMP);
    }

    static int[] argb(List colors) {
        int[] out = new int[colors.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = OffsetFactory.toArgb(((ColorValue) colors.get(i)).value);
        }
        return out;
    }

    static float[] positions(List stops) {
        if (stops == null) {
            return null;
        }
        float[] out = new float[stops.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((Number) stops.get(i)).floatValue();
        }
        return out;
    }
}
