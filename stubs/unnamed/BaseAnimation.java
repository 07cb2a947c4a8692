package unnamed;

// Stand-in for AbstractCoroutineContextElement: a context element that answers to the key it was built with.
public abstract class BaseAnimation implements ContextElement {
    public final Scope key;

    public BaseAnimation(Scope key) {
        this.key = key;
    }

    @Override
    public Scope getKey() {
        return key;
    }
}
