package unnamed;

import java.util.Arrays;
import java.util.Objects;

// Stand-in for MutableScatterMap. metadata holds one control byte per slot, eight a word: 0x80 empty,
// 0xFE deleted, 0xFF the sentinel after the last slot, below 0x80 a full slot (seven hash bits). The capacity is
// 8k - 1, so the sentinel ends group k - 1 and one padding word follows. keys holds the keys and values the values.
public final class MutableScatterMap {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;

    public long[] metadata;
    public Object[] keys;
    public Object[] values;
    private int capacity;
    private int size;
    private int deleted;

    public MutableScatterMap() {
        init(7);
    }

    private void init(int newCapacity) {
        capacity = newCapacity;
        size = 0;
        deleted = 0;
        metadata = new long[(newCapacity + 1) / 8 + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
        setControl(newCapacity, SENTINEL);
        keys = new Object[newCapacity];
        values = new Object[newCapacity];
    }

    private int control(int index) {
        return (int) (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFF;
    }

    private void setControl(int index, long value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = Objects.hashCode(key) * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    private int find(Object key) {
        int h = hash(key);
        int index = Integer.remainderUnsigned(h >>> 7, capacity);
        for (int step = 0; step < capacity; step++) {
            int control = control(index);
            if (control == EMPTY) {
                return -1;
            }
            if (control == (h & 0x7F) && Objects.equals(keys[index], key)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
        return -1;
    }

    // The slot of key; when absent, a slot is claimed for it (marked full, key and value left for the caller)
    // and its bitwise inverse returned.
    public int findInsertIndex(Object key) {
        int found = find(key);
        if (found >= 0) {
            return found;
        }
        int limit = capacity == 7 ? 6 : capacity - capacity / 8;
        if (size + deleted >= limit) {
            rehash(size + 1 >= limit ? capacity * 2 + 1 : capacity);
        }
        int h = hash(key);
        int index = Integer.remainderUnsigned(h >>> 7, capacity);
        while (control(index) != EMPTY && control(index) != DELETED) {
            index = (index + 1) % capacity;
        }
        if (control(index) == DELETED) {
            deleted--;
        }
        setControl(index, h & 0x7F);
        size++;
        return ~index;
    }

    private void rehash(int newCapacity) {
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        long[] oldControls = metadata;
        init(newCapacity);
        for (int i = 0; i < oldKeys.length; i++) {
            if ((oldControls[i >> 3] >>> ((i & 7) << 3) & 0xFFL) < 0x80L) {
                int slot = ~findInsertIndex(oldKeys[i]);
                keys[slot] = oldKeys[i];
                values[slot] = oldValues[i];
            }
        }
    }

    public Object get(Object key) {
        int index = find(key);
        return index < 0 ? null : values[index];
    }

    public Object remove(Object key) {
        int index = find(key);
        return index < 0 ? null : removeValueAt(index);
    }

    // Frees a full slot and returns the value it held.
    public Object removeValueAt(int index) {
        Object old = values[index];
        setControl(index, DELETED);
        keys[index] = null;
        values[index] = null;
        size--;
        deleted++;
        return old;
    }
}
