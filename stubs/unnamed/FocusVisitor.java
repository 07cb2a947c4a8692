package unnamed;

// Stand-in for the focus search's onFound callback: answers Boolean.TRUE when it takes the node.
public interface FocusVisitor {
    Object visit(LayoutNode node);
}
