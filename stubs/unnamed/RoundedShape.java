package unnamed;

// Stand-in for Compose's RoundedCornerShape.
public final class RoundedShape extends PlainShape {
    public RoundedShape(float radius) {
        super(radius);
    }
}
