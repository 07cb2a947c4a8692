package unnamed;

// Stand-in for the focus search's beyond-bounds block: searches the siblings again after more were laid out.
public final class FocusSearchStep {
    public final LayoutNode layoutNode;
    public final LayoutNode focusedChild;
    public final int direction;
    public final FocusVisitor visitor;

    // Only kind 0 (the sibling search) is built.
    public FocusSearchStep(LayoutNode layoutNode, LayoutNode focusedChild, int direction, FocusVisitor visitor, byte kind) {
        this.layoutNode = layoutNode;
        this.focusedChild = focusedChild;
        this.direction = direction;
        this.visitor = visitor;
    }

    /** A result, or null to ask for more content while there is some. */
    public Boolean invoke(boolean hasMoreContent) {
        boolean found = ComposeUtils.searchFocusInSiblings(layoutNode, focusedChild, direction, visitor);
        return found || !hasMoreContent ? found : null;
    }
}
