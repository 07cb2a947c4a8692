package unnamed;

// Stand-in for Compose's ProvidedValue: a local and the value given to it.
public final class ProvidedLocal {
    public final LocalKey local;
    public final Object value;
    public final boolean canOverride;

    public ProvidedLocal(LocalKey local, Object value, boolean canOverride) {
        this.local = local;
        this.value = value;
        this.canOverride = canOverride;
    }
}
