package unnamed;

// Stand-in for the UI library's DelegatingNode: a node whose delegates (linked through child) act for it.
public class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;

    /** The delegates keep their order; their kinds join this node's kinds. */
    public DelegatingNode(int kindSet, ModifierNode... delegates) {
        super(kindSet);
        for (int i = delegates.length - 1; i >= 0; i--) {
            ModifierNode added = delegates[i];
            added.child = delegate;
            added.delegateTo(this);
            delegate = added;
            this.kindSet |= added.kindSet;
        }
    }

    @Override
    void update(NodeCoordinator coordinator, boolean attached) {
        super.update(coordinator, attached);
        for (ModifierNode d = delegate; d != null; d = d.child) {
            d.update(coordinator, attached);
        }
    }

    @Override
    void delegateTo(ModifierNode owner) {
        super.delegateTo(owner);
        for (ModifierNode d = delegate; d != null; d = d.child) {
            d.delegateTo(owner);
        }
    }
}
