package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import java.util.List;

// Stand-in for Compose's linear gradient brush: ColorValue colours spread evenly from start to end (packed offsets).
public final class LinearGradientBrush extends ShaderPaintBrush {
    public final List colors;
    public final long start;
    public final long end;

    public LinearGradientBrush(List colors, long start, long end) {
        this.colors = colors;
        this.start = start;
        this.end = end;
    }

    @Override
    public Shader createShader(long size) {
        return new LinearGradient(Offset.getX(start), Offset.getY(start), Offset.getX(end), Offset.getY(end),
                GradientBrush.argb(colors), null, Shader.TileMode.CLAMP);
    }
}
