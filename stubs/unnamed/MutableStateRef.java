package unnamed;

// Stand-in for Compose's MutableState: a write that changes the value recomposes and redraws.
public class MutableStateRef extends StateRef implements StateHolder {
    public final UiDefaults policy;
    public volatile Object value;
    public volatile boolean readInComposition;

    public MutableStateRef(Object value, UiDefaults policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        if (UiComposer.composing) {
            // A read sets one shared flag rather than recording the reading scope, as Compose's
            // snapshot system does.
            readInComposition = true;
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (policy.equivalent(value, newValue)) {
            return;
        }
        value = newValue;
        States.changed(this);
    }
}
