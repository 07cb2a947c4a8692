package unnamed;

// Stand-in for the default tag paired with an TagSource; INSTANCE is the shared instance.
public final class DefaultTag {
    public static final DefaultTag INSTANCE = new DefaultTag();
}
