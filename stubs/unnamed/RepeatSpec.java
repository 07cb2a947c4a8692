package unnamed;

// Stand-in for Compose's InfiniteRepeatableSpec in restart mode: the tween runs again from the start, forever.
public final class RepeatSpec {
    public final TweenSpec tween;

    public RepeatSpec(TweenSpec tween) {
        this.tween = tween;
    }

    public float fraction(long playTime) {
        long period = tween.durationMillis + tween.delayMillis;
        return tween.fraction(period == 0 ? 0 : playTime % period);
    }
}
