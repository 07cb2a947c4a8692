package unnamed;

// Stand-in for Compose's FlingBehavior: the friction of the list's fling.
public final class ScrollFling {
    public final float friction;

    public ScrollFling(float friction) {
        this.friction = friction;
    }
}
