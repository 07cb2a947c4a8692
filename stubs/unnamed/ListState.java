package unnamed;

// Stand-in for Compose's LazyListState: the first visible item and whether the list is being dragged.
public final class ListState {
    public final IntState firstVisibleIndex;
    public final MutableStateRef interaction = new MutableStateRef(Boolean.FALSE, UiDefaults.STRUCTURAL_POLICY);
    public final BoundsInfo boundsInfo = new BoundsInfo();
    public final UiModifier measureModifier = new UiModifier((byte) 10, 0, 0, 0, 0, this);
    public final UiModifier awaitModifier = new UiModifier((byte) 10, 0, 0, 0, 0, this);
    public final Pinned pinned = new Pinned(new UiModifier((byte) 10, 0, 0, 0, 0, this));
    // Items composed beyond the visible ones.
    public final int prefetch = 2;

    public ListState(int firstVisibleIndex) {
        this.firstVisibleIndex = new IntState(firstVisibleIndex);
    }

    public static final class Pinned {
        public final UiModifier modifier;

        public Pinned(UiModifier modifier) {
            this.modifier = modifier;
        }
    }
}
