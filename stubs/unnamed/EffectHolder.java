package unnamed;

// Stand-in for Compose's LaunchedEffectImpl (kind 0) and DisposableEffectImpl (kind 1): runs when remembered, ends when forgotten.
public final class EffectHolder implements UiComposer.Observer {
    public final byte kind;
    public final Object block;
    public final ScopeRef scope;
    public Object running;

    public EffectHolder(byte kind, Object block, ScopeRef scope) {
        this.kind = kind;
        this.block = block;
        this.scope = scope;
    }

    @Override
    public void onRemembered() {
        if (kind == 0) {
            // Mask 3: no extra context, dispatched start.
            running = ComposeUtils.createDetachedScope(scope, null, (FunctionTwo) block, 3);
        } else {
            running = ((FunctionOne) block).invoke(this);
        }
    }

    @Override
    public void onForgotten() {
        if (kind == 0) {
            if (running != null) {
                ((LaunchedJob) running).cancel();
            }
        } else if (running != null) {
            ((FloatProvider) running).invoke();
        }
        running = null;
    }
}
