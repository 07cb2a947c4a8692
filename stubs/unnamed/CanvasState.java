package unnamed;

// Stand-in for Compose's DrawContext: the canvas, the size drawn into, the transform over the canvas
// (a MultiTypeWrapper of kind 27 holding this state) and the layer being recorded, if any.
public final class CanvasState {
    public final DrawCanvas canvas;
    public final MultiTypeWrapper transform;
    public RenderLayer layer;
    public long size;

    public CanvasState(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.transform = new MultiTypeWrapper(this, (byte) 27);
    }

    public DrawCanvas getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
