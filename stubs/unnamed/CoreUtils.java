package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class CoreUtils {
    // compose: composable lambdas, clip, and the settings icon (placeholder art) and title.
    public static final StaticLambda SETTINGS_ICON = new StaticLambda((byte) 4);
    public static final StaticLambda SETTINGS_TITLE = new StaticLambda((byte) 5);

    // The returned lambda runs block, as (composer, changed), inside a group of the given key.
    public static FunctionTwo composableLambda(int key, FunctionTwo block, UiComposer composer) {
        return (innerComposer, changed) -> {
            UiComposer ui = (UiComposer) innerComposer;
            ui.startReplaceGroup(key);
            block.invoke(ui, changed);
            ui.endGroup(false);
            return VoidResult.INSTANCE;
        };
    }

    public static UiModifier clip(UiModifier modifier, PlainShape shape) {
        return modifier.then(new UiModifier((byte) 7, shape.radius, 0, 0, 0, shape));
    }

    // Starts block through its context's interceptor; a job cancelled before that runs never starts it.
    public static void startCancellable(FunctionTwo block, ContinuationRef receiver, ContinuationRef completion) {
        try {
            ComposeUtils.intercepted(ComposeUtils.createCoroutine(receiver, completion, block)).resume(kotlin.Unit.INSTANCE);
        } catch (Throwable thrown) {
            completion.resume(new CompletedFailure(thrown));
        }
    }

    // Throws the cancellation of the context's job when that job is no longer active.
    public static void ensureActive(CoroutineContext context) {
        LaunchedJob job = (LaunchedJob) context.get(LaunchedJob.KEY);
        if (job != null && !job.isActive()) {
            throw job.cancellationException();
        }
    }

    // A job's final state as its value (a marker-like value is kept boxed in the state).
    public static Object unboxState(Object state) {
        return state instanceof LaunchedJob.Boxed ? ((LaunchedJob.Boxed) state).value : state;
    }

}
