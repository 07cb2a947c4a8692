package unnamed;

// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine: runs a block in a scope and hands its result to the
// suspended caller (uCont) directly, in the caller's context.
public class ScopeCoroutine extends LaunchedJob {
    public final ContinuationRef uCont;

    public ScopeCoroutine(ContinuationRef uCont, CoroutineContext context) {
        super(context, true);
        this.uCont = uCont;
    }

    @Override
    protected void afterResume(Object state) {
        uCont.resume(CoreUtils.unboxState(state));
    }
}
