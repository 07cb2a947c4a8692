package unnamed;

// Stand-in for Compose's MutableIntState.
public final class IntState extends MutableStateRef {
    /**
     * The value is kept boxed in a structural-policy state here, unlike Compose's int state, which
     * stores a primitive int.
     */
    public IntState(int value) {
        super(value, UiDefaults.STRUCTURAL_POLICY);
    }

    public Integer getBoxed() {
        return (Integer) getValue();
    }

    public int getIntValue() {
        return (Integer) getValue();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
