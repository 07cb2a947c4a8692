package unnamed;

// Stand-in for a pending entry: a the position, b the raw value, c whether it was flushed.
public final class PendingEntry {
    public final int a;
    public final Object b;
    public final boolean c;

    public PendingEntry(int a, Object b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
