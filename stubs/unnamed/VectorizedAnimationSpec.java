package unnamed;

// Stand-in for VectorizedAnimationSpec: the end velocity, the duration in nanos, and the value and
// velocity at a play time in nanos.
public interface VectorizedAnimationSpec {
    boolean isInfinite();

    AnimationVector getEndVelocity(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    long getDurationNanos(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);
}
