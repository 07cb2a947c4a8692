package unnamed;

/**
 * Confirm of the settings PIN prompt: closes the prompt and opens the settings.
 */
public final class SettingsOpenLambda implements FloatProvider {
    public final MutableStateRef settingsPrompt;
    public final MutableStateRef showSettings;
    public final byte kind;

    public SettingsOpenLambda(MutableStateRef settingsPrompt, MutableStateRef showSettings, byte kind) {
        this.settingsPrompt = settingsPrompt;
        this.showSettings = showSettings;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.settingsPrompt.setValue(Boolean.FALSE);
        this.showSettings.setValue(Boolean.TRUE);
        return VoidResult.INSTANCE;
    }
}
