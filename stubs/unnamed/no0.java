package unnamed;

// Stand-in for a mutable state (minified no0); p makes one with a mutation policy.
public final class no0 implements ty0 {
    private final a2 policy;
    private volatile Object value;

    private no0(Object value, a2 policy) {
        this.value = value;
        this.policy = policy;
    }

    public static no0 p(Object value, a2 policy) {
        return new no0(value, policy);
    }

    @Override
    public Object getValue() {
        return value;
    }

    // A value the policy holds equal to the current one leaves the state as it is.
    public void setValue(Object newValue) {
        if (!policy.a(value, newValue)) {
            value = newValue;
        }
    }
}
