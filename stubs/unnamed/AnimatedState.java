package unnamed;

// Stand-in for Compose's animated State: progress holds the current value.
public class AnimatedState extends StateRef {
    public final MutableStateRef progress;

    public AnimatedState(Object initial) {
        this.progress = new MutableStateRef(initial, UiDefaults.STRUCTURAL_POLICY);
    }

    @Override
    public Object getValue() {
        return progress.getValue();
    }
}
