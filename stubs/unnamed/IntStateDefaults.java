package unnamed;

// Stand-in for the default of mutableIntStateOf.
public final class IntStateDefaults {
    public static final int DEFAULT = 0;
}
