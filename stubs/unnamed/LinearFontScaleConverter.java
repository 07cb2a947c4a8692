package unnamed;

// Stand-in for Compose's LinearFontScaleConverter: sp times the font scale.
public final class LinearFontScaleConverter extends FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        super(null);
        this.fontScale = fontScale;
    }

    @Override
    public float convertSpToDp(float sp) {
        return sp * fontScale;
    }
}
