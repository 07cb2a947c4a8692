package unnamed;

// Stand-in for the lazy list's semantics state over its ListState.
public final class LayoutSemanticsState {
    public final ListState state;

    public LayoutSemanticsState(ListState state) {
        this.state = state;
    }
}
