package unnamed;

// Stand-in for the side effect of InfiniteTransition.animateValue (kind 2): hands new bounds and spec to the running value.
public final class UpdateLambda implements FloatProvider {
    public final Float initial;
    public final TransitionValue value;
    public final Float target;
    public final RepeatSpec spec;
    public final byte kind;

    public UpdateLambda(Float initial, TransitionValue value, Float target, RepeatSpec spec, byte kind) {
        this.initial = initial;
        this.value = value;
        this.target = target;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        value.update(initial, target, spec);
        return VoidResult.INSTANCE;
    }
}
