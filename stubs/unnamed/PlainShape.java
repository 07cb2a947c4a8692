package unnamed;

// Stand-in for Compose's Shape: a rectangle, or rounded corners of radius dp.
public class PlainShape {
    public final float radius;

    public PlainShape(float radius) {
        this.radius = radius;
    }
}
