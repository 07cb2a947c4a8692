package unnamed;

// Stand-in for a layout node (minified m40) as the depth-sorted set sees it: its depth and whether it is attached.
public final class m40 {
    public final int depth;
    public boolean attached;

    public m40(int depth, boolean attached) {
        this.depth = depth;
        this.attached = attached;
    }

    public boolean E() {
        return attached;
    }
}
