/*
 * Keeps one InfoRow call's label, value and flags and, when invoked, calls InfoRow again with them
 * and the given composer.
 */
package unnamed;

/**
 * Restart block of InfoRow: recomposes it with the same arguments.
 */
public final class InfoRowRestart implements FunctionTwo {
    public final int changed;
    public final String label;
    public final String value;

    public InfoRowRestart(int changed, String label, String value) {
        this.changed = changed;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The flags are passed with their lowest bit set.
        ComposeUtils.InfoRow(this.label, this.value, (UiComposer) composer, this.changed | 1);
        return VoidResult.INSTANCE;
    }
}
