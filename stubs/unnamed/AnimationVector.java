package unnamed;

// Stand-in for AnimationVector: a fixed number of floats.
public final class AnimationVector {
    public final float[] values;

    public AnimationVector(float... values) {
        this.values = values;
    }
}
