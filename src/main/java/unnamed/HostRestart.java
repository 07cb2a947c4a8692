/*
 * Keeps one StateRestorationHost call's content and flags and, when invoked, calls
 * StateRestorationHost again with them and the given composer.
 */
package unnamed;

/**
 * Restart block of StateRestorationHost: recomposes it with the same content.
 */
public final class HostRestart implements FunctionTwo {
    public final FunctionFive content;
    public final int changed;
    public final byte kind;

    public HostRestart(FunctionFive content, int changed, byte kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The stored flags are replayed with their lowest bit set.
        ComposeUtils.StateRestorationHost(this.content, (UiComposer) composer, this.changed | 1);
        return VoidResult.INSTANCE;
    }
}
