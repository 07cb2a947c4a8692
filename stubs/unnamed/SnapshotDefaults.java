package unnamed;

// Stand-in for a default the lazy list reads and does not use: an empty draw context.
public final class SnapshotDefaults {
    public static final CanvasState DEFAULT = new CanvasState(new DrawCanvas(new android.graphics.Canvas()), 0L);
}
