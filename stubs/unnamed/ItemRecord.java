package unnamed;

// Stand-in for an item record: a key, b position, c raw value, d value, e whether it replaces the
// pending entry; f, g, i, j and k are carried over as they are.
public final class ItemRecord {
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;
    public final boolean e;
    public final Object f;
    public final Object g;
    public final Object i;
    public final Object j;
    public final Object k;

    public ItemRecord(int a, int b, Object c, Object d, boolean e, Object f, Object g, Object i, Object j, Object k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
