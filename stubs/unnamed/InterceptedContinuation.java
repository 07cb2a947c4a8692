package unnamed;

// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation: resumes a frame through its interceptor.
public final class InterceptedContinuation implements ContinuationRef {
    public final Interceptor interceptor;
    public final BaseContinuation continuation;

    public InterceptedContinuation(Interceptor interceptor, BaseContinuation continuation) {
        this.interceptor = interceptor;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    // On the interceptor's thread: a cancelled job gets its cancellation instead of the result, so a block
    // not yet started never runs; thread-context elements are installed around the frame.
    @Override
    public void resume(Object result) {
        CoroutineContext context = getContext();
        interceptor.dispatch(context, () -> {
            LaunchedJob job = (LaunchedJob) context.get(LaunchedJob.KEY);
            Object value = result;
            if (job != null && job.cancelCause != null && !(result instanceof CompletedFailure)) {
                value = new CompletedFailure(job.cancelCause);
            }
            Object threadState = OffsetFactory.updateThreadContext(context, null);
            try {
                continuation.resume(value);
            } finally {
                OffsetFactory.restoreThreadContext(context, threadState);
            }
        });
    }
}
