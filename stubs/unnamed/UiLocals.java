package unnamed;

// Stand-in for Compose UI's locals (LocalLayoutDirection, LocalGraphicsContext).
public final class UiLocals {
    public static final LocalRef LOCAL_DIRECTION = new LocalRef(LayoutDir.LTR);
    public static final LocalRef LOCAL_GRAPHICS = new LocalRef(null);
}
