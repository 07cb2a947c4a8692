/*
 * Holds the arguments of one ActionButton call and, when invoked with a composer, calls
 * ActionButton again with them and returns VoidResult.INSTANCE; the force argument is not read.
 */
package unnamed;

/**
 * Restart block of ActionButton: recomposes the PIN dialog with the same arguments.
 */
public final class ActionDialogRestart implements FunctionTwo {
    public final String message;
    public final String confirmLabel;
    public final FunctionOne checkPin;
    public final FloatProvider onConfirm;
    public final FloatProvider onDismiss;
    public final int changed;

    public ActionDialogRestart(String message, String confirmLabel, FunctionOne checkPin, FloatProvider onConfirm,
            FloatProvider onDismiss, int changed) {
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.checkPin = checkPin;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The composer argument must be a UiComposer, and the stored flags are passed with their
        // lowest bit set, so a stored 6 arrives as 7 and a stored 7 stays 7.
        ComposeUtils.ActionButton(this.message, this.confirmLabel, this.checkPin, this.onConfirm, this.onDismiss,
                (UiComposer) composer, this.changed | 1);
        return VoidResult.INSTANCE;
    }
}
