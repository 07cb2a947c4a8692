package unnamed;

// Stand-in for FloatAnimationSpec: value, velocity, duration (nanos) and end velocity of one float.
public interface FloatAnimationSpec {
    float value(long playTimeNanos, float initial, float target, float initialVelocity);

    float velocity(long playTimeNanos, float initial, float target, float initialVelocity);

    long durationNanos(float initial, float target, float initialVelocity);

    float endVelocity(float initial, float target, float initialVelocity);
}
