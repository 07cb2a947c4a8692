package unnamed;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl: a frame running in its completion's context.
public abstract class ContinuationBase extends BaseContinuation {
    protected ContinuationBase(ContinuationRef completion) {
        super(completion);
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }
}
