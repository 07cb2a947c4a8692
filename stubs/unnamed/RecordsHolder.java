package unnamed;

// Stand-in for a records holder: e is the records (a list of ItemRecord, or the IntSparseArray transformRecords
// builds), f the holder they came from, kind the role.
public final class RecordsHolder {
    public final Object e;
    public final Object f;
    public final byte kind;

    public RecordsHolder(Object e, Object f, int kind) {
        this.e = e;
        this.f = f;
        this.kind = (byte) kind;
    }
}
