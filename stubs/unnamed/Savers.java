package unnamed;

// Stand-in for Compose's autoSaver.
public final class Savers {
    public static final SaverImpl DEFAULT = new SaverImpl(null, null, (byte) 0);
}
