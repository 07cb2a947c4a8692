package unnamed;

// Stand-in for RowKt.rowMeasurePolicy.
public final class Rows {
    /**
     * Makes a new policy on each call, where Compose's rowMeasurePolicy remembers one per
     * arrangement and alignment.
     */
    public static RowPolicy measurePolicy(VerticalArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}
