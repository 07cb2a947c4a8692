package unnamed;

// Stand-in for VectorizedAnimationSpec (minified h71): a() is isInfinite, g end velocity, i duration in nanos,
// d value and f velocity at a play time in nanos.
public interface h71 {
    boolean a();

    y8 g(y8 initial, y8 target, y8 initialVelocity);

    long i(y8 initial, y8 target, y8 initialVelocity);

    y8 d(long playTimeNanos, y8 initial, y8 target, y8 initialVelocity);

    y8 f(long playTimeNanos, y8 initial, y8 target, y8 initialVelocity);
}
