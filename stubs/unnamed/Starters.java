package unnamed;

// Stand-in for kotlinx.coroutines.intrinsics' undispatched starts (startUndispatchedOrReturn).
public final class Starters {
    // compose: the scrollable modifier of the lazy list; the ListView scrolls itself, so it carries the overscroll and enabled flag.
    public static UiModifier scrollableModifier(UiModifier modifier, ListState state, ScrollAxis axis, boolean enabled, Overscroll overscroll,
            MutableStateRef interaction, UiComposer composer) {
        return modifier.then(new UiModifier((byte) 10, enabled ? 1 : 0, 0, 0, 0, overscroll));
    }

    // Runs block in this thread up to its first suspension: its value is returned (its exception thrown
    // unwrapped), or COROUTINE_SUSPENDED when coroutine will resume the caller later.
    public static Object startUndispatched(ScopeCoroutine coroutine, ContinuationRef receiver, FunctionTwo block) {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable thrown) {
            result = new CompletedFailure(thrown);
        }
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        Object state = CoreUtils.unboxState(coroutine.complete(result));
        CompletedFailure.throwOnFailure(state);
        return state;
    }
}
