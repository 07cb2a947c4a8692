package unnamed;

import java.util.Comparator;

// Stand-in for a node comparator; kind 6 orders layout nodes by depth, then by identity.
public final class DepthComparator implements Comparator<DepthNode> {
    public final byte kind;

    public DepthComparator(int kind) {
        this.kind = (byte) kind;
    }

    @Override
    public int compare(DepthNode first, DepthNode second) {
        int byDepth = Integer.compare(first.depth, second.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
