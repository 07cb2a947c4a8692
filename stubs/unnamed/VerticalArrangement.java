package unnamed;

// Stand-in for Compose's Arrangement along a row or column: children packed at the start, spacing dp apart.
public final class VerticalArrangement {
    public final float spacing;

    public VerticalArrangement(float spacing) {
        this.spacing = spacing;
    }
}
