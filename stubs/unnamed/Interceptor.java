package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineDispatcher (the context's ContinuationInterceptor): runs resumed frames.
public abstract class Interceptor implements ContextElement {
    @Override
    public Scope getKey() {
        return UiDefaults.INTERCEPTOR_KEY;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
