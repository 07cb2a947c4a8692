package unnamed;

// Stand-in for Compose's Orientation.
public final class ScrollAxis {
    /**
     * Only Vertical is defined here; Compose's Orientation enum also has Horizontal.
     */
    public static final ScrollAxis Vertical = new ScrollAxis(android.widget.LinearLayout.VERTICAL);
    public final int orientation;

    public ScrollAxis(int orientation) {
        this.orientation = orientation;
    }
}
