package unnamed;

// Stand-in for AnimationVector (minified y8): a fixed number of floats.
public final class y8 {
    public final float[] values;

    public y8(float... values) {
        this.values = values;
    }
}
