package unnamed;

// Stand-in for the layout direction (LayoutDirection).
public enum DirectionMode {
    Ltr,
    Rtl
}
