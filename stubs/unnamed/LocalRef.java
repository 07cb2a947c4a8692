package unnamed;

// Stand-in for Compose's ProvidableCompositionLocal.
public final class LocalRef extends LocalKey {
    /**
     * Default is eager; Compose's constructor takes a factory.
     */
    public LocalRef(Object defaultValue) {
        super(defaultValue);
    }

    public ProvidedLocal provides(Object value) {
        return new ProvidedLocal(this, value, true);
    }
}
