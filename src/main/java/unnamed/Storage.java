package unnamed;

/** One storage of the server, with its space in bytes. */
public final class Storage extends StorageInfo {
    public final String name;
    public final String type;
    public final String content;
    public final long used;
    public final long total;

    public Storage(String node, String name, String type, String content, long used, long total) {
        super(node, name);
        this.name = name;
        this.type = type;
        this.content = content;
        this.used = used;
        this.total = total;
    }

    public float usedFraction() {
        return this.total > 0L ? (float) this.used / this.total : 0.0F;
    }

    public boolean isCritical() {
        return usedFraction() >= 0.9F;
    }

    // A storage is a ringed planet sized by its used share, lit and animated once critical.
    public StyleSpec style() {
        return new StyleSpec(StyleKind.RINGED, 0.5F + 0.4F * usedFraction(), isCritical(), this.name.hashCode(), isCritical());
    }

    public boolean holdsBackups() {
        return ("," + this.content + ",").contains(",backup,");
    }
}
