package unnamed;

/**
 * Dialog slots. Kind 0: the PIN dialog's Cancel button (onDismiss); kind 1: the dialog's message;
 * kind 2: the settings dialog's Cancel button (closes without saving).
 */
public final class TextLambda implements FunctionTwo, FloatProvider {
    public final Object value;
    public final byte kind;

    public TextLambda(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer ui = (UiComposer) composer;
        if (this.kind == 1) {
            Texts.text((String) this.value, null, ColorPalette.TEXT_PRIMARY, 0L, 0L, 0L, 0, false, 0, 0,
                    ((TypeScale) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).title, ui, 0, 0, 65530);
        } else {
            Widgets.textButton(this, "Cancel", true, ui);
        }
        return VoidResult.INSTANCE;
    }

    // The Cancel click.
    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return ((FloatProvider) this.value).invoke();
        }
        return ((FunctionOne) this.value).invoke(Boolean.FALSE);
    }
}
