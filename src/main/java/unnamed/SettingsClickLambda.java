package unnamed;

/**
 * The settings button: opens the settings at once when no action PIN is set, else asks for the PIN.
 */
public final class SettingsClickLambda implements FloatProvider {
    public final SettingsStore settings;
    public final MutableStateRef settingsPrompt;
    public final MutableStateRef showSettings;

    public SettingsClickLambda(SettingsStore settings, MutableStateRef settingsPrompt, MutableStateRef showSettings) {
        this.settings = settings;
        this.settingsPrompt = settingsPrompt;
        this.showSettings = showSettings;
    }

    @Override
    public final Object invoke() {
        (this.settings.isActionPinSet() ? this.settingsPrompt : this.showSettings).setValue(Boolean.TRUE);
        return VoidResult.INSTANCE;
    }
}
