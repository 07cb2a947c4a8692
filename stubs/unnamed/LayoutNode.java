package unnamed;

// Stand-in for the UI library's FocusTargetNode: a modifier node of kind 0x400 with a focus state.
public class LayoutNode extends ModifierNode {
    public FocusStateKind focusState;
    public boolean canFocus = true;

    public LayoutNode(FocusStateKind focusState) {
        super(0x400);
        this.focusState = focusState;
    }

    public FocusStateKind getFocusState() {
        return focusState;
    }

    /** The properties (canFocus) are kept on the node itself. */
    public LayoutNode getFocusProperties() {
        return this;
    }
}
