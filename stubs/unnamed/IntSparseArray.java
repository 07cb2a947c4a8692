package unnamed;

// Stand-in for an int-keyed sparse array: e sorted keys, f values, g the used size, d set when a
// slot holds the removed marker ThreadContexts.f and a compaction is due.
public final class IntSparseArray {
    public boolean d;
    public int[] e;
    public Object[] f;
    public int g;

    public IntSparseArray(int capacity) {
        e = new int[capacity];
        f = new Object[capacity];
    }

    // Puts value under key, reusing a removed slot where the key would go.
    public void b(int key, Object value) {
        int index = ComposeUtils.binarySearch(e, g, key);
        if (index >= 0) {
            f[index] = value;
            return;
        }
        index = ~index;
        if (index < g && f[index] == ThreadContexts.f) {
            e[index] = key;
            f[index] = value;
            return;
        }
        if (d && g >= e.length) {
            compact();
            index = ~ComposeUtils.binarySearch(e, g, key);
        }
        if (g >= e.length) {
            int capacity = Math.max(4, g * 2);
            e = java.util.Arrays.copyOf(e, capacity);
            f = java.util.Arrays.copyOf(f, capacity);
        }
        System.arraycopy(e, index, e, index + 1, g - index);
        System.arraycopy(f, index, f, index + 1, g - index);
        e[index] = key;
        f[index] = value;
        g++;
    }

    private void compact() {
        int kept = 0;
        for (int i = 0; i < g; i++) {
            if (f[i] != ThreadContexts.f) {
                e[kept] = e[i];
                f[kept] = f[i];
                kept++;
            }
        }
        java.util.Arrays.fill(f, kept, g, null);
        g = kept;
        d = false;
    }
}
