package unnamed;

// Stand-in for Compose's CompositionScopedCoroutineScopeCanceller: cancels the scope when forgotten.
public final class ScopeHolder implements UiComposer.Observer {
    public final ScopeRef scope;

    public ScopeHolder(ScopeRef scope) {
        this.scope = scope;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        scope.job.cancel();
    }
}
