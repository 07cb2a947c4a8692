package unnamed;

// Stand-in for Material's LocalTypography.
public final class TypographyLocals {
    public static final LocalRef LOCAL_TYPOGRAPHY = new LocalRef(new TypeScale());
}
