package unnamed;

// Stand-in for the lazy list's Arrangement.Vertical: items spacing dp apart.
public final class ItemArrangement {
    public final float spacing;

    public ItemArrangement(float spacing) {
        this.spacing = spacing;
    }
}
