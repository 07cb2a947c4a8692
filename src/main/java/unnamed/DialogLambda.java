package unnamed;

/**
 * The PIN dialog's text: the PIN field, and the wrong-PIN message while the flag is set; an edit
 * stores the text and clears the flag. With no flag it is a plain field edit (the settings fields).
 * The settings form is SettingsDialog's restart block, recomposing it with the same arguments.
 */
public final class DialogLambda implements FunctionTwo, FunctionOne {
    public final MutableStateRef text;
    public final MutableStateRef wrongPin;
    public final SettingsStore settings;
    public final FunctionOne onClose;
    public final int changed;

    public DialogLambda(MutableStateRef text, MutableStateRef wrongPin) {
        this.text = text;
        this.wrongPin = wrongPin;
        this.settings = null;
        this.onClose = null;
        this.changed = 0;
    }

    public DialogLambda(SettingsStore settings, FunctionOne onClose, int changed) {
        this.text = null;
        this.wrongPin = null;
        this.settings = settings;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer ui = (UiComposer) composer;
        if (this.settings != null) {
            ComposeUtils.SettingsDialog(this.settings, this.onClose, ui, this.changed | 1);
        } else {
            Widgets.textField((String) this.text.getValue(), this, "PIN", true, ui);
            if (((Boolean) this.wrongPin.getValue()).booleanValue()) {
                ui.startReplaceGroup(1139260912);
                Texts.text("Wrong PIN", null, ColorPalette.WARNING, 0L, 0L, 0L, 0, false, 0, 0,
                        ((TypeScale) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).caption, ui, 0, 0, 65530);
            } else {
                ui.startReplaceGroup(1139260913);
            }
            ui.endGroup(false);
        }
        return VoidResult.INSTANCE;
    }

    // An edit of the field.
    @Override
    public final Object invoke(Object typed) {
        this.text.setValue(typed);
        if (this.wrongPin != null) {
            this.wrongPin.setValue(Boolean.FALSE);
        }
        return VoidResult.INSTANCE;
    }
}
