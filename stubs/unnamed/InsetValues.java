package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class InsetValues {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public InsetValues(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    // text: platform insets as left, top, right and bottom.
    public static InsetValues of(android.graphics.Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }

}
