package unnamed;

/**
 * The refresh effect's block: loads the dashboard from the server the settings name. With no
 * server set it shows the demo system; a failure keeps the last dashboard and sets the error text.
 */
public final class RefreshEffect implements FunctionTwo {
    public final SettingsStore settings;
    public final MutableStateRef dashboard;
    public final MutableStateRef error;
    public final Object continuation;

    public RefreshEffect(SettingsStore settings, MutableStateRef dashboard, MutableStateRef error, Object continuation) {
        this.settings = settings;
        this.dashboard = dashboard;
        this.error = error;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        String host = this.settings.prefs.getString("host", "");
        try {
            this.dashboard.setValue(host == null || host.isEmpty() ? Dashboard.demo()
                    : Dashboard.load(new MultiTypeWrapper(this.settings)));
            this.error.setValue(null);
        } catch (Exception e) {
            this.error.setValue(RefreshEffect.errorText(e));
        }
        return VoidResult.INSTANCE;
    }

    // The exception's message, or its type when it has none (a refused connection, for instance).
    public static String errorText(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }
}
