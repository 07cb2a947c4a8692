package unnamed;

// Stand-in for the UI library's LayoutModifierNode: a node of the layout kind (bit 2), which gets its own coordinator.
public class LayoutModifier extends ModifierNode {
    public LayoutModifier() {
        super(2);
    }
}
