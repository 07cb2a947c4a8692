package unnamed;

// Stand-in for Compose's OverscrollEffect: the View's over-scroll mode.
public final class Overscroll {
    public final int mode;

    public Overscroll(int mode) {
        this.mode = mode;
    }
}
