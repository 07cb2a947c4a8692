package unnamed;

// Stand-in for a rectangular outline (Outline.Rectangle).
public final class RectBackground extends BackgroundShape {
    public final Rect rect;

    public RectBackground(Rect rect) {
        this.rect = rect;
    }
}
