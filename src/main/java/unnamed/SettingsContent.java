/*
 * Serves two slots of the settings dialog with one class, picked by kind: kind 1 draws four text
 * fields, each bound to its own state through a DialogLambda, and kind 0 draws the Save button,
 * with this object as its click handler. The click trims and stores the values through
 * SettingsStore.save, then calls onClose. The shared saving state drives both the label and
 * whether the button is enabled.
 */
package unnamed;

/**
 * The settings dialog. Kind 0: the Save button, which stores host, token id, secret and PIN in the
 * settings store and closes the dialog; it reads "Saving…" while it saves. Kind 1: the fields.
 */
public final class SettingsContent implements FunctionTwo, FloatProvider {
    public final SettingsStore settings;
    public final FunctionOne onClose;
    public final MutableStateRef host;
    public final MutableStateRef tokenId;
    public final MutableStateRef secret;
    public final MutableStateRef pin;
    public final MutableStateRef saving;
    /**
     * Chooses the draw branch: 0 draws the button, and any other value draws the fields.
     */
    public final byte kind;

    // Kind 0 takes (pin, saving, host, tokenId, secret), kind 1 (host, tokenId, secret, pin, saving).
    public SettingsContent(SettingsStore settings, FunctionOne onClose, MutableStateRef a, MutableStateRef b,
            MutableStateRef c, MutableStateRef d, MutableStateRef e, byte kind) {
        this.settings = settings;
        this.onClose = onClose;
        this.kind = kind;
        // Any kind other than 0 takes the second argument order, which matches the default branch
        // of the draw switch.
        if (kind == 0) {
            this.pin = a;
            this.saving = b;
            this.host = c;
            this.tokenId = d;
            this.secret = e;
        } else {
            this.host = a;
            this.tokenId = b;
            this.secret = c;
            this.pin = d;
            this.saving = e;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer ui = (UiComposer) composer;
        // saving must hold a Boolean, not null, or the unboxing here throws; while it is true,
        // Save is disabled.
        boolean busy = ((Boolean) this.saving.getValue()).booleanValue();
        switch (this.kind) {
            case 0:
                // Passing this as the handler makes a click run the no-argument invoke below.
                Widgets.textButton(this, busy ? "Saving\u2026" : "Save", !busy, ui);
                break;
            default:
                Widgets.textField((String) this.host.getValue(), new DialogLambda(this.host, null),
                        "Server address, e.g. https://pve.local:8006", false, ui);
                Widgets.textField((String) this.tokenId.getValue(), new DialogLambda(this.tokenId, null),
                        "API token ID (user@realm!name)", false, ui);
                // Only the secret and the PIN fields pass true as the last argument.
                Widgets.textField((String) this.secret.getValue(), new DialogLambda(this.secret, null), "API token secret",
                        true, ui);
                Widgets.textField((String) this.pin.getValue(), new DialogLambda(this.pin, null),
                        "Action PIN (blank keeps the current one)", true, ui);
                break;
        }
        return VoidResult.INSTANCE;
    }

    // Save.
    @Override
    public final Object invoke() {
        // Set first so the button disables and reads the saving label; it is not set back here,
        // because onClose follows at once.
        this.saving.setValue(Boolean.TRUE);
        this.settings.save(((String) this.host.getValue()).trim(), ((String) this.tokenId.getValue()).trim(),
                ((String) this.secret.getValue()).trim(), (String) this.pin.getValue());
        // TRUE marks a save; the dialog's Cancel (TextLambda kind 2) passes FALSE to the same
        // callback.
        return this.onClose.invoke(Boolean.TRUE);
    }
}
