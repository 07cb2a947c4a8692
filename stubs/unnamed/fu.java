package unnamed;

// Stand-in for FloatAnimationSpec (minified fu): value, velocity, duration (nanos) and end velocity of one float.
public interface fu {
    float value(long playTimeNanos, float initial, float target, float initialVelocity);

    float velocity(long playTimeNanos, float initial, float target, float initialVelocity);

    long durationNanos(float initial, float target, float initialVelocity);

    float endVelocity(float initial, float target, float initialVelocity);
}
