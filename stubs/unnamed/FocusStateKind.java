package unnamed;

// Stand-in for the UI library's FocusStateImpl, in the ordinal order the focus search switches on.
public enum FocusStateKind {
    Active, ActiveParent, Captured, Inactive
}
