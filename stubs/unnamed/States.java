package unnamed;

// Stand-in for Compose's snapshot state functions (mutableStateOf, rememberUpdatedState) and its write observer.
public final class States {
    public static MutableStateRef mutableStateOf(Object value, UiDefaults policy) {
        return new MutableStateRef(value, policy);
    }

    public static MutableStateRef rememberUpdatedState(Object value, UiComposer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerConstants.EMPTY) {
            slot = mutableStateOf(value, UiDefaults.STRUCTURAL_POLICY);
            composer.updateRememberedValue(slot);
        }
        MutableStateRef state = (MutableStateRef) slot;
        state.value = value;
        return state;
    }

    // A state read while composing recomposes on change; every change redraws the canvases.
    public static void changed(MutableStateRef state) {
        if (state.readInComposition) {
            UiComposer.scheduleRecompose();
        }
        Widgets.invalidateCanvases();
    }
}
