package unnamed;

// Stand-in for the CoroutineScope of rememberCoroutineScope: its job ends when the composition forgets it.
public final class ScopeRef implements TaskScope {
    public final LaunchedJob job;

    public ScopeRef(LaunchedJob job) {
        this.job = job;
    }

    @Override
    public CoroutineContext getContext() {
        return job.getContext();
    }
}
