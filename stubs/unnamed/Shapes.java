package unnamed;

// Stand-in for RoundedCornerShapeKt.
public final class Shapes {
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
