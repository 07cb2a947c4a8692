package unnamed;

// Stand-in for Compose's Rect(center, radius): the square around a circle.
public final class ScaleFactory {
    public static Rect circleBounds(float radius, long center) {
        float x = Offset.getX(center);
        float y = Offset.getY(center);
        return new Rect(x - radius, y - radius, x + radius, y + radius);
    }
}
