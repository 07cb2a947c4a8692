package unnamed;

// Stand-in for the graphics library's defaults (illuminants, root coordinates). Shell: others add members.
public final class GraphicsDefaults {
    public static final WhitePoint D65 = new WhitePoint(0.31271F, 0.32902F);

    /** The root layout's outermost coordinator (findRootCoordinates). */
    public static NodeCoordinator findRoot(NodeCoordinator coordinator) {
        UiNode root = coordinator.layoutNode;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root.nodes.head.coordinator;
    }
}
