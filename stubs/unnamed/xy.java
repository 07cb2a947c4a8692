package unnamed;

// Stand-in for a minified Kotlin name: Compose's selection HandleState.
public enum xy {
    None, Selection, Cursor
}
