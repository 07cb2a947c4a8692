package unnamed;

// Stand-in for a Kotlin property reference to State.value, used as the lazy list's item source.
public final class PropertyRef extends ItemsSource {
    public final StateRef receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final byte kind;

    public PropertyRef(StateRef receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return receiver.getValue();
    }
}
