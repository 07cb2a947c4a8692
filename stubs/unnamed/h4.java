package unnamed;

import java.util.Comparator;

// Stand-in for a node comparator (minified h4); kind 6 orders layout nodes by depth, then by identity.
public final class h4 implements Comparator<m40> {
    public final byte kind;

    public h4(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public int compare(m40 first, m40 second) {
        int byDepth = Integer.compare(first.depth, second.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
