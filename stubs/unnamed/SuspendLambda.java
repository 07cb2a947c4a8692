package unnamed;

import kotlin.Unit;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: a suspend block; each call runs a fresh copy.
public abstract class SuspendLambda extends ContinuationBase implements FunctionTwo {
    protected SuspendLambda(ContinuationRef completion) {
        super(completion);
    }

    // A copy of this block bound to its completion and receiver, ready for its first step.
    public abstract SuspendLambda create(ContinuationRef completion, Object receiver);

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return create((ContinuationRef) continuation, receiver).resumeWith(Unit.INSTANCE);
    }
}
