package unnamed;

import java.util.function.Supplier;

// Stand-in for the lambda that builds a shader brush's shader for one size.
public final class ShaderSupplier implements Supplier<Object> {
    public final PaintBrush brush;
    public final long size;

    // Only kind 0 (a shader brush's shader) is built.
    public ShaderSupplier(PaintBrush brush, long size, byte kind) {
        this.brush = brush;
        this.size = size;
    }

    @Override
    public Object get() {
        return ((ShaderPaintBrush) brush).createShader(size);
    }
}
