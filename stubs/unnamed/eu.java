package unnamed;

// Stand-in for the pair a kind-23 MultiTypeWrapper holds (minified eu): a tag and its source.
public final class eu {
    public final jy0 a;
    public final oo b;

    public eu(jy0 a, oo b) {
        this.a = a;
        this.b = b;
    }
}
