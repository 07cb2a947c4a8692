package unnamed;

// Stand-in for the UI library's LayoutNode: a layout in the tree with its modifier chain, children and placement.
public final class UiNode {
    public final NodeChain nodes;
    public final NodeVector children = new NodeVector(new UiNode[4]);
    /** Children a lazy layout holds back until a beyond-bounds search lays them out; null for other layouts. */
    public NodeVector beyondBounds;
    public NodeOwner owner;
    public UiNode parent;
    public boolean placed;
    public int placeOrder;
    public float x, y, width, height;

    public UiNode(ModifierNode... modifiers) {
        nodes = new NodeChain(this, modifiers);
    }

    public NodeVector getChildren() {
        return children;
    }

    public UiNode getParent() {
        return parent;
    }

    public boolean isPlaced() {
        return placed;
    }

    public boolean isAttached() {
        return owner != null;
    }

    public void addChild(UiNode child) {
        children.add(child);
        child.parent = this;
        if (owner != null) {
            child.attach(owner);
        }
    }

    void attach(NodeOwner owner) {
        this.owner = owner;
        nodes.attach();
        for (int i = 0; i < children.size; i++) {
            ((UiNode) children.content[i]).attach(owner);
        }
    }

    /**
     * FOCUS_ORDER: targets that cannot take part in a search go last; others compare by the place order of
     * their layouts' first differing ancestors.
     */
    static int compareFocusOrder(Object first, Object second) {
        LayoutNode a = (LayoutNode) first;
        LayoutNode b = (LayoutNode) second;
        boolean eligibleA = ComposeUtils.isFocusableNode(a);
        boolean eligibleB = ComposeUtils.isFocusableNode(b);
        if (!eligibleA || !eligibleB) {
            return Boolean.compare(eligibleB, eligibleA);
        }
        UiNode layoutA = ComposeUtils.getNodeCoordinator(a);
        UiNode layoutB = ComposeUtils.getNodeCoordinator(b);
        if (layoutA == layoutB) {
            return 0;
        }
        UiNode[] pathA = pathFromRoot(layoutA);
        UiNode[] pathB = pathFromRoot(layoutB);
        for (int depth = 0; depth < Math.min(pathA.length, pathB.length); depth++) {
            if (pathA[depth] != pathB[depth]) {
                return Integer.compare(pathA[depth].placeOrder, pathB[depth].placeOrder);
            }
        }
        throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.");
    }

    private static UiNode[] pathFromRoot(UiNode node) {
        int depth = 0;
        for (UiNode n = node; n != null; n = n.parent) {
            depth++;
        }
        UiNode[] path = new UiNode[depth];
        for (UiNode n = node; n != null; n = n.parent) {
            path[--depth] = n;
        }
        return path;
    }
}
