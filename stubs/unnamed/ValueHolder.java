package unnamed;

// Stand-in for Compose's ValueHolder of a composition local.
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object readValue(LocalMap map) {
        return value;
    }
}
