package unnamed;

// Stand-in for Compose's Alignment.Vertical: an android Gravity.
public final class VerticalAlignment {
    public final int gravity;

    public VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
