package unnamed;

import java.util.HashMap;

// Stand-in for the builder of Compose's persistent local map: starts from base's entries.
public final class LocalMapBuilder {
    public LocalMap base;
    public final HashMap<LocalKey, ValueHolder> entries;

    public LocalMapBuilder(LocalMap base) {
        this.base = base;
        this.entries = new HashMap<>(base.entries);
    }

    public void put(LocalKey key, ValueHolder holder) {
        entries.put(key, holder);
    }

    public LocalMap build() {
        return entries.equals(base.entries) ? base : new LocalMap(new HashMap<>(entries));
    }
}
