package unnamed;

// Stand-in for the per-dimension spring animations: dimension i settles within threshold i.
public final class SpringAnimations implements Animations {
    private final FloatAnimationSpec[] anims;

    public SpringAnimations(float dampingRatio, float stiffness, AnimationVector visibilityThreshold) {
        anims = new FloatAnimationSpec[visibilityThreshold.values.length];
        for (int i = 0; i < anims.length; i++) {
            anims[i] = new FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold.values[i]);
        }
    }

    @Override
    public FloatAnimationSpec get(int i) {
        return anims[i];
    }
}
