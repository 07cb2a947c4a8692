package unnamed;

// Stand-in for kotlin's wrapper frame around a plain suspend block: step 0 calls the block, step 1 passes its late result.
public class ContextContinuation extends BaseContinuation {
    public final CoroutineContext context;
    public final FunctionTwo block;
    public final Object receiver;
    public int label;

    public ContextContinuation(ContinuationRef completion, CoroutineContext context, FunctionTwo block, Object receiver) {
        super(completion);
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public Object resumeWith(Object result) {
        int step = label++;
        CompletedFailure.throwOnFailure(result);
        if (step == 0) {
            return block.invoke(receiver, this);
        }
        if (step == 1) {
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed");
    }
}
