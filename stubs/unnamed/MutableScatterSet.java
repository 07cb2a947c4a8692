package unnamed;

import java.util.LinkedHashSet;

// Stand-in for MutableScatterSet: a set of values.
public final class MutableScatterSet {
    /**
     * Keeps insertion order, which a real MutableScatterSet does not promise.
     */
    private final LinkedHashSet<Object> items = new LinkedHashSet<>();

    public boolean add(Object value) {
        return items.add(value);
    }

    public boolean remove(Object value) {
        return items.remove(value);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
