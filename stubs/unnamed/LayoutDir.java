package unnamed;

// Stand-in for Compose's LayoutDirection.
public final class LayoutDir {
    /**
     * Only LTR is defined here, while Compose's LayoutDirection also has Rtl.
     */
    public static final LayoutDir LTR = new LayoutDir(android.view.View.LAYOUT_DIRECTION_LTR);
    public final int direction;

    public LayoutDir(int direction) {
        this.direction = direction;
    }
}
