package unnamed;

// Stand-in for a tween spec: a duration, a start delay and an easing curve.
public final class SpringConfig implements AnimationConfig {
    public final int durationMillis;
    public final int delayMillis;
    public final SpringParams easing;

    public SpringConfig(int durationMillis, int delayMillis, SpringParams easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }
}
