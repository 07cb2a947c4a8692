package unnamed;

import java.util.Arrays;

// Stand-in for the runtime's MutableVector: a growable array with public content and size.
public final class NodeVector {
    public Object[] content;
    public int size;

    /**
     * Size starts at zero, unlike Compose's MutableVector, whose constructor takes the size.
     */
    public NodeVector(Object[] content) {
        this.content = content;
    }

    public void add(Object value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size + 1, size * 2));
        }
        content[size++] = value;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
