package unnamed;

// Stand-in for a bring-into-view spec: how far to scroll an item into view, and with which animation.
public interface AnimationEasing {
    float applyBounce(float offset, float size, float containerSize);

    AnimationConfig getSpring();
}
