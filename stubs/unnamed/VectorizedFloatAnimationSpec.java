package unnamed;

// Stand-in for VectorizedFloatAnimationSpec: animates each dimension with anims.get(i).
public final class VectorizedFloatAnimationSpec implements VectorizedAnimationSpec {
    public final Animations anims;

    public VectorizedFloatAnimationSpec(Animations anims) {
        this.anims = anims;
    }

    private interface Dimension {
        float of(FloatAnimationSpec anim, float initial, float target, float initialVelocity);
    }

    /**
     * Each call returns a new AnimationVector, whereas Compose's VectorizedFloatAnimationSpec
     * reuses one cached vector per kind of result across calls.
     */
    private AnimationVector each(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity, Dimension dimension) {
        float[] out = new float[initial.values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = dimension.of(anims.get(i), initial.values[i], target.values[i], initialVelocity.values[i]);
        }
        return new AnimationVector(out);
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        return each(initial, target, initialVelocity, FloatAnimationSpec::endVelocity);
    }

    // The longest of the dimensions.
    @Override
    public long getDurationNanos(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        long max = 0L;
        for (int i = 0; i < initial.values.length; i++) {
            max = Math.max(max, anims.get(i).durationNanos(initial.values[i], target.values[i], initialVelocity.values[i]));
        }
        return max;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        return each(initial, target, initialVelocity, (anim, from, to, velocity) -> anim.value(playTimeNanos, from, to, velocity));
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        return each(initial, target, initialVelocity, (anim, from, to, velocity) -> anim.velocity(playTimeNanos, from, to, velocity));
    }
}
