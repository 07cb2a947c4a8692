package unnamed;

// Stand-in for a records holder: records is the records (a list of ItemRecord, or the IntSparseArray transformRecords
// builds), source the holder they came from, kind the role.
public final class RecordsHolder {
    public final Object records;
    public final Object source;
    public final byte kind;

    public RecordsHolder(Object records, Object source, int kind) {
        this.records = records;
        this.source = source;
        this.kind = (byte) kind;
    }
}
