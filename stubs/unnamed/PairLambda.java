package unnamed;

// Stand-in for the disposable effect of animateValue: kind 18 adds the value to the transition and
// returns kind 19, which removes it again.
public final class PairLambda implements FunctionOne, FloatProvider {
    public final LoopTransition transition;
    public final TransitionValue value;
    public final byte kind;

    public PairLambda(LoopTransition transition, TransitionValue value, byte kind) {
        this.transition = transition;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        transition.animations.addIfAbsent(value);
        return new PairLambda(transition, value, (byte) 19);
    }

    @Override
    public Object invoke() {
        transition.animations.remove(value);
        return VoidResult.INSTANCE;
    }
}
