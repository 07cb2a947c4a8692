package unnamed;

import java.util.LinkedHashSet;

// Stand-in for MutableScatterSet: a adds, j removes, g tells whether it is empty.
public final class MutableScatterSet {
    private final LinkedHashSet<Object> items = new LinkedHashSet<>();

    public boolean a(Object value) {
        return items.add(value);
    }

    public boolean j(Object value) {
        return items.remove(value);
    }

    public boolean g() {
        return items.isEmpty();
    }
}
