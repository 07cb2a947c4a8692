package unnamed;

// Stand-in for the default tag paired with an TagSource; a is the shared instance.
public final class DefaultTag {
    public static final DefaultTag a = new DefaultTag();
}
