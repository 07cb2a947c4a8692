package unnamed;

import java.util.TreeSet;

// Stand-in for DepthSortedSet: layout nodes kept in the comparator's order.
public final class DepthSortedSet {
    private final TreeSet<DepthNode> set;

    public DepthSortedSet(DepthComparator comparator) {
        set = new TreeSet<>(comparator);
    }

    public boolean add(DepthNode node) {
        return set.add(node);
    }

    public boolean remove(DepthNode node) {
        return set.remove(node);
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
