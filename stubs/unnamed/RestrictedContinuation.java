package unnamed;

// Stand-in for kotlin's wrapper frame for a block whose completion has the empty context (never intercepted).
public final class RestrictedContinuation extends ContextContinuation {
    public RestrictedContinuation(ContinuationRef completion, Object receiver, FunctionTwo block) {
        super(completion, EmptyContext.INSTANCE, block, receiver);
    }
}
