package unnamed;

// Stand-in for Compose's State: a value read by composition and drawing.
public abstract class StateRef {
    public abstract Object getValue();
}
