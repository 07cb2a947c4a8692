package unnamed;

// Stand-in for the UI library's Owner (the host view): attaching it to a root attaches the whole tree.
public final class NodeOwner {
    public NodeOwner(UiNode root) {
        root.attach(this);
    }
}
