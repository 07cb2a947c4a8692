package unnamed;

// Stand-in for the UI library's NodeCoordinator: one measuring layer of a layout node, ending at its tail node.
public final class NodeCoordinator {
    public final UiNode layoutNode;
    public final ModifierNode tail;
    public final NodeCoordinator wrapped;

    public NodeCoordinator(UiNode layoutNode, ModifierNode tail, NodeCoordinator wrapped) {
        this.layoutNode = layoutNode;
        this.tail = tail;
        this.wrapped = wrapped;
    }

    public ModifierNode getTail() {
        return tail;
    }

    /** The bounds of source in this coordinator's layout node, optionally clipped to each layout on the way up. */
    public Rect localBoundingBoxOf(NodeCoordinator source, boolean clip) {
        UiNode node = source.layoutNode;
        float left = 0F, top = 0F, right = node.width, bottom = node.height;
        for (; node != layoutNode; node = node.getParent()) {
            UiNode parent = node.getParent();
            if (parent == null) {
                throw new IllegalArgumentException("The coordinates are not in the same hierarchy");
            }
            left += node.x;
            top += node.y;
            right += node.x;
            bottom += node.y;
            if (clip) {
                left = Math.max(left, 0F);
                top = Math.max(top, 0F);
                right = Math.min(right, parent.width);
                bottom = Math.min(bottom, parent.height);
            }
        }
        return new Rect(left, top, right, bottom);
    }
}
