package unnamed;

// Stand-in for Compose's CompositionLocal: a key with a default value.
public abstract class LocalKey {
    public final Object defaultValue;

    protected LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ValueHolder defaultHolder() {
        return new ValueHolder(defaultValue);
    }

    // A provided value reuses the previous holder when it already holds that value.
    public ValueHolder updatedHolder(ProvidedLocal provided, ValueHolder previous) {
        if (previous != null && Collections.areEqual(previous.value, provided.value)) {
            return previous;
        }
        return new ValueHolder(provided.value);
    }
}
