package unnamed;

// Stand-in for a mutable state; mutableStateOf makes one with a mutation policy.
public final class SnapshotMutableState implements State {
    private final MutationPolicy policy;
    private volatile Object value;

    private SnapshotMutableState(Object value, MutationPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public static SnapshotMutableState mutableStateOf(Object value, MutationPolicy policy) {
        return new SnapshotMutableState(value, policy);
    }

    @Override
    public Object getValue() {
        return value;
    }

    // A value the policy holds equal to the current one leaves the state as it is.
    public void setValue(Object newValue) {
        if (!policy.equivalent(value, newValue)) {
            value = newValue;
        }
    }
}
