package unnamed;

// Stand-in for a fixed array of spacer slots, made by CommonHelpers.fill.
public final class SpacerArray {
    public final Object[] slots;

    public SpacerArray(Object[] slots) {
        this.slots = slots;
    }
}
