package unnamed;

// Stand-in for a layout node as the depth-sorted set sees it: its depth and whether it is attached.
public final class DepthNode {
    public final int depth;
    public boolean attached;

    public DepthNode(int depth, boolean attached) {
        this.depth = depth;
        this.attached = attached;
    }

    public boolean isAttached() {
        return attached;
    }
}
