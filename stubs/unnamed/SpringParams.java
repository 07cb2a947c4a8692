package unnamed;

// Stand-in for a cubic Bezier easing from (0, 0) to (1, 1) with control points (a, b) and (c, 1).
public final class SpringParams {
    public final float a;
    public final float b;
    public final float c;

    public SpringParams(float a, float b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
