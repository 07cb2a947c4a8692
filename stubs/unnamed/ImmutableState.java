package unnamed;

// Stand-in for an immutable boolean state.
public final class ImmutableState implements State {
    public final boolean value;

    public ImmutableState(boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
