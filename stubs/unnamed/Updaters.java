package unnamed;

// Stand-in for Compose's Updater.set: applies a setter to the current node when the value is new.
public final class Updaters {
    public static void set(UiComposer composer, StaticLambda setter, Object value) {
        if (composer.inserting || !Collections.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
