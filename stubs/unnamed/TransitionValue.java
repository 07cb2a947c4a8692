/*
 * Animates a float between bounds, timed from its first frame; update restarts it only when a
 * bound or the tween's duration changes.
 */
package unnamed;

// Stand-in for InfiniteTransition.TransitionAnimationState: a float running from initial to target by its spec, forever.
public final class TransitionValue extends AnimatedState {
    public final LoopTransition transition;
    public Float initial;
    public Float target;
    public RepeatSpec spec;
    public long startNanos = -1;

    public TransitionValue(LoopTransition transition, Float initial, Float target, RepeatSpec spec) {
        super(initial);
        this.transition = transition;
        this.initial = initial;
        this.target = target;
        this.spec = spec;
    }

    // New bounds or spec restart the run.
    public void update(Float initial, Float target, RepeatSpec spec) {
        if (!initial.equals(this.initial) || !target.equals(this.target) || spec.tween.durationMillis != this.spec.tween.durationMillis) {
            this.initial = initial;
            this.target = target;
            this.spec = spec;
            startNanos = -1;
        }
    }

    public void onFrame(long frameNanos) {
        if (startNanos < 0) {
            startNanos = frameNanos;
        }
        float fraction = spec.fraction((frameNanos - startNanos) / 1000000L);
        progress.setValue(initial + (target - initial) * fraction);
    }
}
