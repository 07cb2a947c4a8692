package unnamed;

// Stand-in for an int-keyed sparse array (SparseArrayCompat): sorted keys, parallel values, the used size.
public final class IntKeyMap {
    public final int[] keys;
    public final Object[] values;
    public final int size;

    public IntKeyMap(int[] keys, Object[] values, int size) {
        this.keys = keys;
        this.values = values;
        this.size = size;
    }
}
