package unnamed;

// Stand-in for Compose's Rect: edges in pixels. Shell: others add their own members.
public final class Rect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static final Rect ZERO = new Rect(0F, 0F, 0F, 0F);
}
