package unnamed;

import java.util.Arrays;

// Stand-in for rememberSaveable: a remembered value restored from, and saved to, the local registry under the key hash.
public final class Saveables {
    public static Object rememberSaveable(Object[] inputs, SaverImpl saver, FloatProvider init, UiComposer composer, int changed, int mask) {
        // Always uses the key hash; Compose's rememberSaveable uses a given non-empty key argument
        // first.
        String key = Integer.toString(composer.compoundKeyHash, 36);
        SaveRegistry registry = (SaveRegistry) composer.consume(SaveableLocals.LOCAL_REGISTRY);
        Object slot = composer.rememberedValue();
        if (slot == ComposerConstants.EMPTY || !Arrays.equals(((Entry) slot).inputs, inputs)) {
            Object restored = registry == null ? null : registry.consumeRestored(key);
            Object value = restored != null ? saver.restore(restored) : init.invoke();
            slot = new Entry(registry, key, saver, value, inputs);
            composer.updateRememberedValue(slot);
        }
        return ((Entry) slot).value;
    }

    // Registers its value with the registry while remembered.
    static final class Entry implements UiComposer.Observer {
        final SaveRegistry registry;
        final String key;
        final SaverImpl saver;
        final Object value;
        final Object[] inputs;

        Entry(SaveRegistry registry, String key, SaverImpl saver, Object value, Object[] inputs) {
            this.registry = registry;
            this.key = key;
            this.saver = saver;
            this.value = value;
            this.inputs = inputs;
        }

        @Override
        public void onRemembered() {
            if (registry != null) {
                // Registers without Compose's canBeSaved check, which throws for values that
                // cannot be saved.
                registry.register(key, () -> saver.save(value));
            }
        }

        @Override
        public void onForgotten() {
            if (registry != null) {
                registry.unregister(key);
            }
        }
    }
}
