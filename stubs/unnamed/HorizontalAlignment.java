package unnamed;

// Stand-in for Compose's Alignment.Horizontal (and the box alignment): an android Gravity.
public final class HorizontalAlignment {
    public final int gravity;

    public HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
