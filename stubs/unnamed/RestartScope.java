package unnamed;

// Stand-in for Compose's RecomposeScope: the restart block a composable leaves for recomposing itself.
public final class RestartScope {
    public final UiComposer composer;
    public final int key;
    public FunctionTwo block;

    public RestartScope(UiComposer composer, int key) {
        this.composer = composer;
        this.key = key;
    }
}
