package unnamed;

import java.util.TreeSet;

// Stand-in for DepthSortedSet (minified h51): layout nodes kept in the comparator's order.
public final class h51 {
    private final TreeSet<m40> set;

    public h51(h4 comparator) {
        set = new TreeSet<>(comparator);
    }

    public boolean add(m40 node) {
        return set.add(node);
    }

    public boolean remove(m40 node) {
        return set.remove(node);
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
