package unnamed;

// Stand-in for a vertical arrangement (Arrangement.Vertical): places sizes along the height.
public interface Placing {
    void arrangeVertically(int totalSize, Placement placement, int[] sizes, int[] outPositions);
}
