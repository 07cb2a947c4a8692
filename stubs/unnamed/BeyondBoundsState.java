package unnamed;

// Stand-in for the lazy list's beyond-bounds state over its ListState.
public final class BeyondBoundsState {
    public final ListState state;

    public BeyondBoundsState(ListState state) {
        this.state = state;
    }
}
