/*
 * Easing that shifts an offset based on item and container size, with one spring built at
 * construction and returned unchanged.
 */
package unnamed;

public final class BounceEasing implements AnimationEasing {
    public final SpringConfig spring = ToolbarModeTransition.tween(125, 2, new SpringParams(0.25F, 0.1F, 0.25F));

    public BounceEasing() {
        super();
    }

    @Override
    public final float applyBounce(float offset, float size, float containerSize) {
        float distance = Math.abs(size + offset - offset);
        float target = 0.3F * containerSize - 0.0F * distance;
        // With containerSize 100 the target is 30: a size of 80 fits and exceeds 70, giving offset
        // - 20, while a size of 50 gives offset - 30.
        return offset - (distance <= containerSize && containerSize - target < distance ? containerSize - distance : target);
    }

    @Override
    public final AnimationConfig getSpring() {
        return this.spring;
    }
}
