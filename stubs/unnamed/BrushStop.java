package unnamed;

// Stand-in for Kotlin's Pair (used for gradient stops as (stop, colour) and as a plain pair).
public final class BrushStop {
    public final Object first;
    public final Object second;

    public BrushStop(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
