package unnamed;

// Stand-in for the scatter-set constants: the index that marks no slot.
public final class SetDefaults {
    public static final int EMPTY_INDEX = -1;
}
