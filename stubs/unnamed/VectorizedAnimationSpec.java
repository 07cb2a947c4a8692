package unnamed;

// Stand-in for VectorizedAnimationSpec: a() is isInfinite, g end velocity, i duration in nanos,
// d value and f velocity at a play time in nanos.
public interface VectorizedAnimationSpec {
    boolean a();

    AnimationVector g(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    long i(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    AnimationVector d(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    AnimationVector f(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);
}
