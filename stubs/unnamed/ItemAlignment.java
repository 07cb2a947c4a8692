package unnamed;

// Stand-in for the lazy list's Alignment.Horizontal: an android Gravity.
public final class ItemAlignment {
    public final int gravity;

    public ItemAlignment(int gravity) {
        this.gravity = gravity;
    }
}
