package unnamed;

// Stand-in for a suspend hop onto an interceptor: the caller continues on target's thread.
public final class ResumeDispatcher {
    public final Interceptor target;

    public ResumeDispatcher(Interceptor target) {
        this.target = target;
    }

    // Suspends, resumes the caller through target and returns the caller's ContextHolder (or null).
    public Object dispatch(ContinuationBase continuation) {
        SuspendingContinuation frame;
        if (continuation instanceof SuspendingContinuation && ((SuspendingContinuation) continuation).owner == this
                && (((SuspendingContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingContinuation) continuation;
            frame.state &= Integer.MAX_VALUE;
        } else {
            frame = new SuspendingContinuation(this, continuation);
        }
        if (frame.state == 0) {
            frame.context = (ContextHolder) frame.getContext().get(ContextHolder.KEY);
            frame.state = 1;
            target.dispatch(frame.getContext(), () -> frame.resume(kotlin.Unit.INSTANCE));
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
        CompletedFailure.throwOnFailure(frame.result);
        return frame.context;
    }
}
