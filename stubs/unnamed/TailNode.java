package unnamed;

// Stand-in for the UI library's TailModifierNode: the sentinel at the end of every modifier chain.
public final class TailNode extends ModifierNode {
    public TailNode() {
        super(0);
    }
}
