package unnamed;

// Stand-in for Compose's Color: a packed colour (sRGB ARGB in the high 32 bits). Shell: others add members.
public final class ColorValue {
    public static final long TRANSPARENT = 0L;
    public static final long WHITE = OffsetFactory.color(0xFFFFFFFFL);
    public static final long BLACK = OffsetFactory.color(0xFF000000L);
    public static final long HIGHLIGHT = OffsetFactory.color(0xFFFFFBEEL);
    public static final long SHADE = OffsetFactory.color(0xFF080B1FL);

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    // The colour with its alpha replaced (clamped to 0..1).
    public static long withAlpha(float alpha, long color) {
        long a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return OffsetFactory.color((a << 24) | (OffsetFactory.toArgb(color) & 0xFFFFFFL));
    }

    public static float alphaOf(long color) {
        return (OffsetFactory.toArgb(color) >>> 24) / 255.0F;
    }
}
