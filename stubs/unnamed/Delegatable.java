package unnamed;

// Stand-in for the UI library's DelegatableNode: anything that resolves to a modifier node.
public interface Delegatable {
}
