package unnamed;

// Stand-in (shell): members are added by the helpers that need them.
public final class PathPool {
    // compose: RectangleShape, and IconButton as a clickable 48 dp box around its content.
    public static final PlainShape RECTANGLE = new PlainShape(0.0F);

    // The third argument stays at its default, enabled; colors, interaction source and shape have no View here.
    public static void iconButton(FloatProvider onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object shape, FunctionTwo content, UiComposer composer, int changed) {
        UiModifier button = androidx.compose.foundation.ClickableKt.clickable(CoreUtils.clip(ModifierRoot.INSTANCE.then(modifier), Shapes.rounded(24.0F)),
                true, null, onClick, 0);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeOps.CONSTRUCTOR);
        }
        Updaters.set(composer, NodeOps.SET_MEASURE_POLICY, Boxes.measurePolicy(UiDefaults.TOP_START, false));
        Updaters.set(composer, NodeOps.SET_MODIFIER, androidx.compose.foundation.layout.PaddingKt.padding(button, 12.0F));
        content.invoke(composer, 0);
        composer.endGroup(true);
    }

    // Context of a coroutine made from original plus added (added wins); a ContextHolder is copied for a
    // new coroutine so the child holds its own element.
    public static CoroutineContext combineContexts(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        CoroutineContext combined = original.plus(added);
        if (!isNewCoroutine || !(Boolean) combined.fold(Boolean.FALSE, StaticLambda.HAS_COPYABLE)) {
            return combined;
        }
        ContextHolder holder = (ContextHolder) combined.get(ContextHolder.KEY);
        return combined.plus(new ContextHolder(holder.local, holder.value));
    }

    // draw: a new empty path.
    public static PathHolder create() {
        return new PathHolder(new android.graphics.Path());
    }

    public static void throwLayoutError(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNodeError(String message) {
        throw new IllegalStateException(message);
    }
}
