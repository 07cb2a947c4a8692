package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Compose's PersistentCompositionLocalMap: an immutable map of locals to holders.
public final class LocalMap {
    public static final LocalMap EMPTY = new LocalMap(new HashMap<>());
    public final Map<LocalKey, ValueHolder> entries;

    public LocalMap(Map<LocalKey, ValueHolder> entries) {
        this.entries = entries;
    }

    public Object get(LocalKey key) {
        return entries.get(key);
    }

    public boolean containsKey(LocalKey key) {
        return entries.containsKey(key);
    }
}
