package unnamed;

// Stand-in for Compose's selection HandleState.
public enum HandleState {
    None, Selection, Cursor
}
