package unnamed;

// Stand-in for Compose's derivedStateOf: a value computed from other states, read afresh each time.
public final class DerivedState extends StateRef {
    public final FloatProvider calculation;
    public final UiDefaults policy;

    public DerivedState(FloatProvider calculation, UiDefaults policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }
}
