package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class Collections {
    // compose: effects, the composition's coroutine scope, modifiers and tween.
    public static void launchedEffect(Object key1, Object key2, FunctionTwo block, UiComposer composer) {
        composer.startReplaceGroup(-1288466761);
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerConstants.EMPTY) {
            composer.updateRememberedValue(new EffectHolder((byte) 0, block, composer.effectScope()));
        }
        composer.endGroup(false);
    }

    public static void sideEffect(FloatProvider effect, UiComposer composer) {
        composer.sideEffect(effect);
    }

    public static void disposableEffect(Object key, FunctionOne effect, UiComposer composer) {
        composer.startReplaceGroup(-1371986847);
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || slot == ComposerConstants.EMPTY) {
            composer.updateRememberedValue(new EffectHolder((byte) 1, effect, null));
        }
        composer.endGroup(false);
    }

    public static ScopeRef createCompositionScope(UiComposer composer) {
        return new ScopeRef(new LaunchedJob(EmptyContext.INSTANCE, true));
    }

    public static UiModifier materializeModifier(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier semantics(UiModifier modifier, FunctionOne properties) {
        return modifier.then(new UiModifier((byte) 10, 0, 0, 0, 0, properties));
    }

    // Bit 2 of mask leaves the delay at its default, 0; no caller gives another.
    public static TweenSpec tween(int durationMillis, int mask, Easings easing) {
        return new TweenSpec(durationMillis, 0, easing);
    }

    // runtime: Kotlin's listOf(vararg), mutableListOf(vararg), Intrinsics.areEqual and sanitizeStackTrace.
    public static java.util.List listOf(Object[] items) {
        return items.length == 0 ? java.util.Collections.emptyList() : java.util.Arrays.asList(items);
    }

    public static java.util.ArrayList mutableListOf(Object[] items) {
        return new java.util.ArrayList(java.util.Arrays.asList(items));
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // Drops the frames up to and including the last one of the named class, so the trace starts at the caller.
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
