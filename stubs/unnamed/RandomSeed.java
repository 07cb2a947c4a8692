package unnamed;

// Stand-in for the comparators of sortedWith (kind 7: triples by third, kind 8: pairs by second). Shell: others add members.
public final class RandomSeed implements java.util.Comparator<Object> {
    public final byte kind;

    public RandomSeed(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 7:
                return Float.compare(((Number) ((Triple) a).third).floatValue(), ((Number) ((Triple) b).third).floatValue());
            default:
                return Float.compare(((Number) ((BrushStop) a).second).floatValue(), ((Number) ((BrushStop) b).second).floatValue());
        }
    }

    /** Focus targets in the order their layouts are placed (see UiNode.compareFocusOrder). */
    public static final java.util.Comparator<Object> FOCUS_ORDER = UiNode::compareFocusOrder;
}
