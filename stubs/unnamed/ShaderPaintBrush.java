package unnamed;

import android.graphics.Shader;

// Stand-in for Compose's ShaderBrush: a brush that makes a platform shader for a packed size.
public abstract class ShaderPaintBrush implements PaintBrush {
    public abstract Shader createShader(long size);
}
