package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// Stand-in for Compose's SnapshotStateMap: a map whose writes recompose what read it.
public final class StateMap extends MutableStateRef {
    public StateMap() {
        super(new ConcurrentHashMap<Object, Object>(), UiDefaults.REFERENTIAL_POLICY);
    }

    public Object get(Object key) {
        return ((ConcurrentHashMap<?, ?>) getValue()).get(key);
    }

    public Object put(Object key, Object item) {
        ConcurrentHashMap<Object, Object> next = new ConcurrentHashMap<>((ConcurrentHashMap<?, ?>) value);
        // A null item removes the key here, where SnapshotStateMap would store the null.
        Object old = item == null ? next.remove(key) : next.put(key, item);
        setValue(next);
        return old;
    }

    public Object remove(Object key) {
        return put(key, null);
    }
}
