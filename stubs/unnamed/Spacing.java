package unnamed;

// Stand-in for Arrangement.spacedBy in the lazy grid: the gap in dp.
public final class Spacing {
    public final float gap;

    public Spacing(float gap) {
        this.gap = gap;
    }
}
