package unnamed;

// Stand-in for kotlinx.coroutines' LazyStandaloneCoroutine: the block starts on start(), not at launch.
public final class LazyJob extends LaunchedJob {
    public final FunctionTwo block;
    private boolean started;

    public LazyJob(CoroutineContext parentContext, FunctionTwo block) {
        super(parentContext, false);
        this.block = block;
    }

    // Starts the block (dispatched) once; false when it had started or the job is finished.
    public boolean start() {
        synchronized (this) {
            if (started || isCompleted()) {
                return false;
            }
            started = true;
        }
        activate();
        CoreUtils.startCancellable(block, this, this);
        return true;
    }
}
