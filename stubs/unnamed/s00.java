package unnamed;

// Stand-in for a records holder (minified s00): e is the records (a list of zl0, or the h90 transformRecords
// builds), f the holder they came from, kind the role.
public final class s00 {
    public final Object e;
    public final Object f;
    public final byte kind;

    public s00(Object e, Object f, int kind) {
        this.e = e;
        this.f = f;
        this.kind = (byte) kind;
    }
}
