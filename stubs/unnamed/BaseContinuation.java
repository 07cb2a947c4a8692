package unnamed;

// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl: one frame of a suspended call chain.
public abstract class BaseContinuation implements ContinuationRef {
    public final ContinuationRef completion;
    public ContinuationRef interceptedCache;

    protected BaseContinuation(ContinuationRef completion) {
        this.completion = completion;
    }

    // One step of the frame's state machine: its result, or COROUTINE_SUSPENDED; a failure is thrown.
    public abstract Object resumeWith(Object result);

    // Runs the frame and hands its result up the chain of frames until one suspends.
    @Override
    public final void resume(Object result) {
        BaseContinuation frame = this;
        Object param = result;
        while (true) {
            Object outcome;
            try {
                outcome = frame.resumeWith(param);
                if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable thrown) {
                outcome = new CompletedFailure(thrown);
            }
            if (!(frame.completion instanceof BaseContinuation)) {
                frame.completion.resume(outcome);
                return;
            }
            frame = (BaseContinuation) frame.completion;
            param = outcome;
        }
    }
}
