package unnamed;

// Stand-in for VectorizedFloatAnimationSpec (minified h50): animates each dimension with anims.get(i).
public final class h50 implements h71 {
    public final en0 anims;

    public h50(en0 anims) {
        this.anims = anims;
    }

    private interface Dimension {
        float of(fu anim, float initial, float target, float initialVelocity);
    }

    private y8 each(y8 initial, y8 target, y8 initialVelocity, Dimension dimension) {
        float[] out = new float[initial.values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = dimension.of(anims.get(i), initial.values[i], target.values[i], initialVelocity.values[i]);
        }
        return new y8(out);
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public y8 g(y8 initial, y8 target, y8 initialVelocity) {
        return each(initial, target, initialVelocity, fu::endVelocity);
    }

    // The longest of the dimensions.
    @Override
    public long i(y8 initial, y8 target, y8 initialVelocity) {
        long max = 0L;
        for (int i = 0; i < initial.values.length; i++) {
            max = Math.max(max, anims.get(i).durationNanos(initial.values[i], target.values[i], initialVelocity.values[i]));
        }
        return max;
    }

    @Override
    public y8 d(long playTimeNanos, y8 initial, y8 target, y8 initialVelocity) {
        return each(initial, target, initialVelocity, (anim, from, to, velocity) -> anim.value(playTimeNanos, from, to, velocity));
    }

    @Override
    public y8 f(long playTimeNanos, y8 initial, y8 target, y8 initialVelocity) {
        return each(initial, target, initialVelocity, (anim, from, to, velocity) -> anim.velocity(playTimeNanos, from, to, velocity));
    }
}
