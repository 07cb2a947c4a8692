package unnamed;

// Stand-in for kotlinx.coroutines.DispatchedCoroutine: a scope on another interceptor. Its decision word
// (0 undecided, 1 caller suspended, 2 result ready) settles whether the caller returns the result or is resumed.
public final class DispatchedCoroutine extends ScopeCoroutine {
    public static final long DECISION_OFFSET;

    static {
        try {
            DECISION_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedCoroutine.class.getDeclaredField("decision"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int decision;

    public DispatchedCoroutine(ContinuationRef uCont, CoroutineContext context) {
        super(uCont, context);
    }

    // If the caller has not returned yet, it takes the state itself; else it is resumed through its interceptor.
    @Override
    protected void afterResume(Object state) {
        while (decision == 0) {
            if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, DECISION_OFFSET, 0, 2)) {
                return;
            }
        }
        if (decision != 1) {
            throw new IllegalStateException("Already resumed");
        }
        ComposeUtils.intercepted(uCont).resume(CoreUtils.unboxState(state));
    }
}
