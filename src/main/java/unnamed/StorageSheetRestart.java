/*
 * Holds every argument of a StorageSheet call so that the composer can rerun that one function.
 * When the composer invokes it, it calls StorageSheet again with the stored values and the
 * composer it is given.
 */
package unnamed;

/**
 * Restart block of StorageSheet: recomposes it with the same arguments.
 */
public final class StorageSheetRestart implements FunctionTwo {
    public final Storage storage;
    public final String note;
    public final boolean canAct;
    public final boolean needsPin;
    public final FunctionTwo onPrune;
    public final FunctionOne onVent;
    public final FloatProvider onDismiss;
    /**
     * The change bits of the first call, passed again on each rerun.
     */
    public final int changed;

    public StorageSheetRestart(Storage storage, String note, boolean canAct, boolean needsPin, FunctionTwo onPrune,
            FunctionOne onVent, FloatProvider onDismiss, int changed) {
        this.storage = storage;
        this.note = note;
        this.canAct = canAct;
        this.needsPin = needsPin;
        this.onPrune = onPrune;
        this.onVent = onVent;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The force argument is not read; the stored change bits are passed with bit 0 set.
        ComposeUtils.StorageSheet(this.storage, this.note, this.canAct, this.needsPin, this.onPrune, this.onVent,
                this.onDismiss, (UiComposer) composer, this.changed | 1);
        return VoidResult.INSTANCE;
    }
}
