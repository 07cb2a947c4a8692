package unnamed;

// Stand-in for an int-keyed sparse array: sorted keys, values, the used size, and garbage set when a
// slot holds the removed marker ComposeUtils.LOCK and a compaction is due.
public final class IntSparseArray {
    public boolean garbage;
    public int[] keys;
    public Object[] values;
    public int size;

    public IntSparseArray(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
    }

    // Puts value under key, reusing a removed slot where the key would go.
    public void put(int key, Object value) {
        int index = ComposeUtils.binarySearch(keys, size, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (index < size && values[index] == ComposeUtils.LOCK) {
            keys[index] = key;
            values[index] = value;
            return;
        }
        if (garbage && size >= keys.length) {
            compact();
            index = ~ComposeUtils.binarySearch(keys, size, key);
        }
        if (size >= keys.length) {
            int capacity = Math.max(4, size * 2);
            keys = java.util.Arrays.copyOf(keys, capacity);
            values = java.util.Arrays.copyOf(values, capacity);
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }

    private void compact() {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != ComposeUtils.LOCK) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        java.util.Arrays.fill(values, kept, size, null);
        size = kept;
        garbage = false;
    }
}
