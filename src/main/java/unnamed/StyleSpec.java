package unnamed;

/**
 * How a world is drawn: its picture, size (1 fills the canvas), inverted (the full, lit picture),
 * variant (seed and phase) and whether the animation overlay is drawn over it.
 */
public final class StyleSpec {
    public final StyleKind kind;
    public final float scale;
    public final boolean inverted;
    public final int variant;
    public final boolean animated;

    public StyleSpec(StyleKind kind, float scale, boolean inverted, int variant, boolean animated) {
        this.kind = kind;
        this.scale = scale;
        this.inverted = inverted;
        this.variant = variant;
        this.animated = animated;
    }

    public StyleKind kind() {
        return kind;
    }

    public float scale() {
        return scale;
    }

    public static boolean isAnimated(StyleSpec style) {
        return style.animated;
    }
}
