package unnamed;

// Stand-in for Compose's TweenSpec: duration, delay and easing.
public final class TweenSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final Easings easing;

    public TweenSpec(int durationMillis, int delayMillis, Easings easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    // The eased fraction at playTime milliseconds into one run.
    public float fraction(long playTime) {
        long time = Math.max(0L, Math.min(playTime - delayMillis, durationMillis));
        return easing.transform(durationMillis == 0 ? 1.0F : time / (float) durationMillis);
    }
}
