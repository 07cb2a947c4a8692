/*
 * Captures every argument of one ComposeUtils.WorldSheet call so the composer can rerun that same
 * call later as a restart block. invoke casts its first argument to the composer and ignores the
 * second.
 */
package unnamed;

/**
 * Restart block of WorldSheet: recomposes it with the same arguments.
 */
public final class WorldSheetRestart implements FunctionTwo {
    public final World world;
    public final String note;
    public final boolean canAct;
    public final boolean needsPin;
    public final boolean hasActions;
    public final FunctionOne onAction;
    public final FloatProvider onDismiss;
    /**
     * The changed flags from the original call; invoke sets their lowest bit on every rerun.
     */
    public final int changed;

    public WorldSheetRestart(World world, String note, boolean canAct, boolean needsPin, boolean hasActions,
            FunctionOne onAction, FloatProvider onDismiss, int changed) {
        this.world = world;
        this.note = note;
        this.canAct = canAct;
        this.needsPin = needsPin;
        this.hasActions = hasActions;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposeUtils.WorldSheet(this.world, this.note, this.canAct, this.needsPin, this.hasActions, this.onAction,
                this.onDismiss, (UiComposer) composer, this.changed | 1);
        // The call matters only for its recomposition, so a fixed empty result is returned.
        return VoidResult.INSTANCE;
    }
}
