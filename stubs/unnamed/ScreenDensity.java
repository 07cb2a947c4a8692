package unnamed;

// Stand-in for Compose's DensityWithConverter: density, font scale and the sp-to-dp converter.
public final class ScreenDensity extends DensityConverter {
    public final float fontScale;
    public final FontScaleConverter converter;

    public ScreenDensity(float density, float fontScale, FontScaleConverter converter) {
        super(density);
        this.fontScale = fontScale;
        this.converter = converter;
    }
}
