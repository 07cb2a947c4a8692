package unnamed;

/**
 * The PIN dialog's confirm button. Its click runs a ValidatingAction over the typed PIN: an empty
 * PIN or one checkPin refuses sets the wrong-PIN flag; a match runs onConfirm.
 */
public final class ConfirmButtonLambda implements FunctionTwo, FunctionOne, FloatProvider, Action {
    public final FunctionOne checkPin;
    public final FloatProvider onConfirm;
    public final MutableStateRef pin;
    public final MutableStateRef wrongPin;
    public final String confirmLabel;

    public ConfirmButtonLambda(FunctionOne checkPin, FloatProvider onConfirm, MutableStateRef pin, MutableStateRef wrongPin,
            String confirmLabel) {
        this.checkPin = checkPin;
        this.onConfirm = onConfirm;
        this.pin = pin;
        this.wrongPin = wrongPin;
        this.confirmLabel = confirmLabel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Widgets.textButton(this, this.confirmLabel, true, (UiComposer) composer);
        return VoidResult.INSTANCE;
    }

    // The click.
    @Override
    public final Object invoke() {
        return new ValidatingAction(this, this, this.pin, this.wrongPin).run();
    }

    // The validator.
    @Override
    public final Object invoke(Object input) {
        String typed = (String) input;
        return !typed.isEmpty() && ((Boolean) this.checkPin.invoke(typed)).booleanValue();
    }

    // What a valid PIN runs.
    @Override
    public final Object run() {
        return this.onConfirm.invoke();
    }
}
