package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class TransformFactory {
    // draw: a random source that gives the same sequence for the same seed.
    public static RandomSource seeded(int seed) {
        return new RandomSource(seed);
    }

    // draw: the converter bound to the density (its factor times the density).
    public static UnitConverter resolve(UnitConverter converter, DensityConverter density) {
        return new UnitConverter(converter.factor * density.density);
    }

    // text: the colour with its alpha multiplied by alpha; NaN or 1 and above keep the colour as is.
    public static long withAlpha(float alpha, long color) {
        if (Float.isNaN(alpha) || alpha >= 1.0F) {
            return color;
        }
        return ColorValue.withAlpha(ColorValue.alphaOf(color) * alpha, color);
    }

}
