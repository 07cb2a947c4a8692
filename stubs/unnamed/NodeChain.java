package unnamed;

// Stand-in for the UI library's NodeChain: a layout node's modifier nodes from head to the tail sentinel.
public final class NodeChain {
    public final ModifierNode head;
    public final TailNode tail = new TailNode();

    /**
     * Links the nodes head to tail, sums the kinds from the tail up, and gives each layout modifier its own
     * coordinator wrapping the inner ones; the nodes before it share it.
     */
    public NodeChain(UiNode layoutNode, ModifierNode[] modifiers) {
        ModifierNode next = tail;
        for (int i = modifiers.length - 1; i >= 0; i--) {
            modifiers[i].child = next;
            next.parent = modifiers[i];
            next = modifiers[i];
        }
        head = next;
        NodeCoordinator coordinator = new NodeCoordinator(layoutNode, tail, null);
        int aggregate = 0;
        for (ModifierNode node = tail; node != null; node = node.parent) {
            if (node != tail && ComposeUtils.findModifierNode(node) != null) {
                coordinator = new NodeCoordinator(layoutNode, node, coordinator);
            }
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
            node.update(coordinator, false);
        }
    }

    void attach() {
        for (ModifierNode node = head; node != null; node = node.child) {
            node.update(node.coordinator, true);
        }
    }
}
