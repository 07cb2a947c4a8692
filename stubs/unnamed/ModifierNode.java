package unnamed;

// Stand-in for the UI library's Modifier.Node: one link of a layout node's modifier chain.
public class ModifierNode implements Delegatable {
    public int kindSet;
    public int aggregateChildKindSet;
    public ModifierNode parent;
    public ModifierNode child;
    /** Itself, or the delegating node that owns it. */
    public ModifierNode node = this;
    public boolean attached;
    public NodeCoordinator coordinator;

    public ModifierNode(int kindSet) {
        this.kindSet = kindSet;
    }

    /** Called by the chain when it (re)assigns coordinators and attaches. */
    void update(NodeCoordinator coordinator, boolean attached) {
        this.coordinator = coordinator;
        this.attached = attached;
    }

    void delegateTo(ModifierNode owner) {
        node = owner;
    }
}
