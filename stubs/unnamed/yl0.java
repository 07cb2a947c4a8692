package unnamed;

// Stand-in for a pending entry (minified yl0): a the position, b the raw value, c whether it was flushed.
public final class yl0 {
    public final int a;
    public final Object b;
    public final boolean c;

    public yl0(int a, Object b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
