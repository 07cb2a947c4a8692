package unnamed;

// Stand-in for kotlinx.coroutines.UndispatchedCoroutine: a scope whose context differs from the caller's only in
// elements other than the interceptor; runSuspending installs its thread-context elements while it starts.
public final class UndispatchedCoroutine extends ScopeCoroutine {
    public UndispatchedCoroutine(ContinuationRef uCont, CoroutineContext context) {
        super(uCont, context);
    }

    // Resumes the caller with its own thread-context elements back in place.
    @Override
    protected void afterResume(Object state) {
        CoroutineContext callerContext = uCont.getContext();
        Object threadState = OffsetFactory.updateThreadContext(callerContext, null);
        try {
            super.afterResume(state);
        } finally {
            OffsetFactory.restoreThreadContext(callerContext, threadState);
        }
    }
}
