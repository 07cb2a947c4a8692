package unnamed;

import android.graphics.Canvas;

// Stand-in for Compose's GraphicsLayer: a draw lambda recorded at a packed int position and size
// (x or width high, y or height low), drawn by ComposeUtils.drawRenderNode.
public final class RenderLayer {
    public final LayerImpl impl = new LayerImpl();
    public final LayerDependencies dependencies = new LayerDependencies();
    public final FunctionOne block;
    public final float density;
    public long topLeft;
    public long size;
    public boolean released;
    public boolean clip;
    public BackgroundShape outline;
    public PaintWrapper paint;
    public PathHolder clipPath;
    public int usageCount;

    public RenderLayer(FunctionOne block, long topLeft, long size, float density) {
        this.block = block;
        this.topLeft = topLeft;
        this.size = size;
        this.density = density;
    }

    // Hands the position to the display list and gives a layer without an outline its bounds.
    public void prepare() {
        impl.topLeft = topLeft;
        if (outline == null) {
            outline = new RectBackground(new Rect(0.0F, 0.0F, (int) (size >> 32), (int) size));
        }
    }

    public BackgroundShape getOutline() {
        return outline;
    }

    // Records the block into the display list; layers it draws become this layer's dependencies.
    public void record() {
        int width = (int) (size >> 32);
        int height = (int) size;
        Canvas canvas = impl.picture.beginRecording(width, height);
        DrawScope scope = new DrawScope(canvas, width, height, density);
        scope.getDrawContext().layer = this;
        try {
            dependencies.track(() -> block.invoke(scope));
        } finally {
            impl.picture.endRecording();
        }
        impl.recorded = true;
    }
}
