package unnamed;

// Stand-in for a transformed record: the ItemRecord's fields with the previous position, the mapped
// value and the flushed flag of the pending entry it was paired with.
public final class TransformedRecord {
    public final int key;
    public final int position;
    public final Object value;
    public final boolean replaces;
    public final Object f;
    public final int previousPosition;
    public final Object previousValue;
    public final boolean flushed;
    public final Object g;
    public final Object i;
    public final Object j;
    public final Object k;

    public TransformedRecord(int key, int position, Object value, boolean replaces, Object f, int previousPosition,
            Object previousValue, boolean flushed, Object g, Object i, Object j, Object k) {
        this.key = key;
        this.position = position;
        this.value = value;
        this.replaces = replaces;
        this.f = f;
        this.previousPosition = previousPosition;
        this.previousValue = previousValue;
        this.flushed = flushed;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
