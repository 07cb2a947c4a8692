package unnamed;

// Stand-in for the default tag paired with an oo (minified jy0); a is the shared instance.
public final class jy0 {
    public static final jy0 a = new jy0();
}
