package unnamed;

// Stand-in for a pending entry: the position, the raw value and whether it was flushed.
public final class PendingEntry {
    public final int position;
    public final Object rawValue;
    public final boolean flushed;

    public PendingEntry(int position, Object rawValue, boolean flushed) {
        this.position = position;
        this.rawValue = rawValue;
        this.flushed = flushed;
    }
}
