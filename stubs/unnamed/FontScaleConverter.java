package unnamed;

// Stand-in for Compose's FontScaleConverter: font sizes in sp to dp for one font scale; backed by the platform's non-linear table.
public class FontScaleConverter {
    public final android.content.res.FontScaleConverter platform;

    public FontScaleConverter(android.content.res.FontScaleConverter platform) {
        this.platform = platform;
    }

    public float convertSpToDp(float sp) {
        return platform.convertSpToDp(sp);
    }
}
