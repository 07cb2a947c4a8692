package unnamed;

// Stand-in for Compose's Outline.Generic: any path.
public final class PathOutline extends BackgroundShape {
    public final PathHolder path;

    public PathOutline(PathHolder path) {
        this.path = path;
    }
}
