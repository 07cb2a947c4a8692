package unnamed;

// Stand-in for Compose's FontScaleConverterFactory.
public final class FontScaleConverters {
    // Null where the platform scales fonts linearly (below 1.03).
    public static FontScaleConverter forScale(float fontScale) {
        android.content.res.FontScaleConverter platform = android.content.res.FontScaleConverter.forScale(fontScale);
        return platform == null ? null : new FontScaleConverter(platform);
    }
}
