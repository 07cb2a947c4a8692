package unnamed;

// Stand-in for LazyLayoutBeyondBoundsInfo: the item ranges kept composed beyond the visible ones.
public final class BoundsInfo {
    public final java.util.ArrayList<int[]> intervals = new java.util.ArrayList<>();
}
