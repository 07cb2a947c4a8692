package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

// Stand-in for kotlinx.coroutines' StandaloneCoroutine (AbstractCoroutine + JobSupport): the job of a launched block.
// It is the block's receiver (a TaskScope), its completion and the Job element of its context.
public class LaunchedJob implements ContextElement, ContinuationRef, TaskScope {
    public static final Symbol KEY = new Symbol("Job", (byte) 0);
    static final Symbol NEW = new Symbol("NEW", (byte) 1);
    static final Symbol ACTIVE = new Symbol("ACTIVE", (byte) 1);

    public final CoroutineContext context;
    public final LaunchedJob parent;
    public final ArrayList<LaunchedJob> children = new ArrayList<>();
    public volatile CancellationException cancelCause;
    private volatile Object state;

    public LaunchedJob(CoroutineContext parentContext, boolean active) {
        state = active ? ACTIVE : NEW;
        context = parentContext.plus(this);
        parent = (LaunchedJob) parentContext.get(KEY);
        if (parent != null) {
            parent.attach(this);
        }
    }

    @Override
    public final Scope getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    public final Object getState() {
        return state;
    }

    public final boolean isActive() {
        return state == ACTIVE && cancelCause == null;
    }

    public final boolean isCompleted() {
        return state != ACTIVE && state != NEW;
    }

    // Mode 1 dispatches the start (a cancel before it runs stops the block), 2 waits for LazyJob.start(),
    // 4 runs the block at once on this thread up to its first suspension.
    public final void start(int mode, ContinuationRef receiver, FunctionTwo block) {
        if (mode == 1) {
            CoreUtils.startCancellable(block, receiver, this);
        } else if (mode == 4) {
            Object result;
            Object threadState = OffsetFactory.updateThreadContext(context, null);
            try {
                result = block.invoke(receiver, this);
            } catch (Throwable thrown) {
                result = new CompletedFailure(thrown);
            } finally {
                OffsetFactory.restoreThreadContext(context, threadState);
            }
            if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                resume(result);
            }
        } else if (mode != 2) {
            throw new IllegalArgumentException("start mode " + mode);
        }
    }

    final synchronized void activate() {
        if (state == NEW) {
            state = ACTIVE;
        }
    }

    // Marks the job and its children cancelled; a job never started completes at once.
    public final void cancel() {
        ArrayList<LaunchedJob> toCancel;
        synchronized (this) {
            if (isCompleted() || cancelCause != null) {
                return;
            }
            cancelCause = new CancellationException("Job was cancelled");
            toCancel = new ArrayList<>(children);
        }
        for (LaunchedJob child : toCancel) {
            child.cancel();
        }
        if (state == NEW) {
            complete(new CompletedFailure(cancelCause));
        }
    }

    public final CancellationException cancellationException() {
        CancellationException cause = cancelCause;
        return cause != null ? cause : new CancellationException("Job is not active");
    }

    // The block finished after suspending (or after a dispatched start).
    @Override
    public final void resume(Object result) {
        afterResume(complete(result));
    }

    // Sets the final state once and returns it; a value that looks like an unfinished state is boxed.
    public final Object complete(Object result) {
        synchronized (this) {
            if (isCompleted()) {
                throw new IllegalStateException("Job " + this + " is already complete");
            }
            state = result instanceof Symbol && ((Symbol) result).kind == 1 ? new Boxed(result) : result;
        }
        if (parent != null) {
            parent.detach(this);
        }
        return state;
    }

    // A launched block's failure other than cancellation goes to the thread's uncaught-exception handler.
    protected void afterResume(Object state) {
        if (state instanceof CompletedFailure && !(((CompletedFailure) state).cause instanceof CancellationException)) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, ((CompletedFailure) state).cause);
        }
    }

    private void attach(LaunchedJob child) {
        synchronized (this) {
            if (cancelCause == null) {
                children.add(child);
                return;
            }
        }
        child.cancel();
    }

    private synchronized void detach(LaunchedJob child) {
        children.remove(child);
    }

    @Override
    public String toString() {
        return "LaunchedJob{" + (isCompleted() ? "completed" : cancelCause != null ? "cancelling" : state) + "}";
    }

    // A final value that is itself a state marker, kept apart from the live states (CoreUtils.unboxState).
    public static final class Boxed {
        public final Object value;

        Boxed(Object value) {
            this.value = value;
        }
    }
}
