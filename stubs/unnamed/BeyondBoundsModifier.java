package unnamed;

// Stand-in for LazyLayoutBeyondBoundsModifierElement; no View property follows from it.
public final class BeyondBoundsModifier extends UiModifier {
    public final BeyondBoundsState state;
    public final BoundsInfo info;
    public final LayoutDir direction;
    public final ScrollAxis axis;

    public BeyondBoundsModifier(BeyondBoundsState state, BoundsInfo info, LayoutDir direction, ScrollAxis axis) {
        super((byte) 10, 0, 0, 0, 0, state);
        this.state = state;
        this.info = info;
        this.direction = direction;
        this.axis = axis;
    }
}
