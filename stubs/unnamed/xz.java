package unnamed;

// Stand-in for an immutable boolean state (minified xz).
public final class xz implements ty0 {
    public final boolean value;

    public xz(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
