package unnamed;

/**
 * What a world picture is drawn from. The planet sits in the middle with a radius of 0.3 of the
 * shorter side times scale, so its rings and moons stay inside the canvas. An inverted style is
 * animated: it turns with progress and draws at the pulse, while the other stands still at 60%.
 * The random source is seeded by the variant, so each frame draws the same shapes.
 */
public final class DrawParams {
    public final long center;
    public final float radius;
    public final float alpha;
    public final float time;
    public final float rotation;
    public final float phase;
    public final int index;
    public final boolean animated;
    public final RandomSource random;

    public DrawParams(float width, float height, float scale, boolean inverted, int variant, float progress, float pulse) {
        this.center = OffsetFactory.offset(width / 2.0F, height / 2.0F);
        this.radius = Math.min(width, height) * 0.3F * scale;
        this.animated = inverted;
        this.alpha = inverted ? pulse : pulse * 0.6F;
        this.time = progress;
        this.rotation = inverted ? progress : 0.0F;
        this.index = variant;
        this.phase = this.rotation * 0.5F + variant;
        this.random = TransformFactory.seeded(variant);
    }

    // The colour at a times this picture's alpha.
    public long tint(float a, long color) {
        return ColorValue.withAlpha(a * alpha, color);
    }
}
