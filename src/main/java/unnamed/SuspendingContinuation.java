/*
 * On resume, stores the result, sets the sign bit of state while keeping its lower bits, and
 * returns whatever the owner's dispatch produces for this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public final ResumeDispatcher owner;
    public Object result;
    public ContextHolder context;
    public int state;

    public SuspendingContinuation(ResumeDispatcher owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        return this.owner.dispatch(this);
    }
}
