package unnamed;

// Stand-in for GridCells.Adaptive: as many columns as fit, each at least minSize dp wide.
public final class AdaptiveCells {
    public final float minSize = 104.0F;

    public int columns(float widthDp, float gap) {
        return Math.max(1, (int) ((widthDp + gap) / (minSize + gap)));
    }
}
