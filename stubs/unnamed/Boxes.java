package unnamed;

// Stand-in for BoxKt.maybeCachedBoxMeasurePolicy.
public final class Boxes {
    /**
     * Unlike Compose, never cached.
     */
    public static BoxPolicy measurePolicy(HorizontalAlignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}
