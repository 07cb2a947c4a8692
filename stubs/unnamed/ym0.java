package unnamed;

// Stand-in for the per-dimension spring animations (minified ym0): dimension i settles within threshold i.
public final class ym0 implements en0 {
    private final fu[] anims;

    public ym0(float dampingRatio, float stiffness, y8 visibilityThreshold) {
        anims = new fu[visibilityThreshold.values.length];
        for (int i = 0; i < anims.length; i++) {
            anims[i] = new hu(dampingRatio, stiffness, visibilityThreshold.values[i]);
        }
    }

    @Override
    public fu get(int i) {
        return anims[i];
    }
}
