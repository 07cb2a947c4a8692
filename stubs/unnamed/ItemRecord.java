package unnamed;

// Stand-in for an item record: key, position, raw value, value, whether it replaces the
// pending entry; f, g, i, j and k are carried over as they are.
public final class ItemRecord {
    public final int key;
    public final int position;
    public final Object rawValue;
    public final Object value;
    public final boolean replaces;
    public final Object f;
    public final Object g;
    public final Object i;
    public final Object j;
    public final Object k;

    public ItemRecord(int key, int position, Object rawValue, Object value, boolean replaces, Object f, Object g, Object i, Object j, Object k) {
        this.key = key;
        this.position = position;
        this.rawValue = rawValue;
        this.value = value;
        this.replaces = replaces;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
