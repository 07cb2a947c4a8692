package unnamed;

// Stand-in for Compose's MutableState: a readable and writable value.
public interface StateHolder {
    Object getValue();

    void setValue(Object value);
}
