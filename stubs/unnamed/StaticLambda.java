package unnamed;

// Stand-in for Kotlin's singleton lambdas of two arguments; the kind picks the body: node setters (0-3), settings icon and title (4, 5), saving a holder (6).
public final class StaticLambda implements FunctionTwo {
    public static final StaticLambda SAVE_STATE = new StaticLambda((byte) 6);
    // Fold over a coroutine context: true once an element must be copied for a new coroutine (a ContextHolder).
    public static final FunctionTwo HAS_COPYABLE = (found, element) -> (Boolean) found || element instanceof ContextHolder;
    public final byte kind;

    public StaticLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                UiComposer.Group node = (UiComposer.Group) first;
                UiComposer.Policy policy = (UiComposer.Policy) second;
                if (node.policy == null || node.policy.getClass() != policy.getClass()) {
                    android.view.View view = policy.create(node.composer.context);
                    node.view = view;
                    node.container = view instanceof android.view.ViewGroup ? (android.view.ViewGroup) view : null;
                }
                node.policy = policy;
                policy.update(node.view);
                return VoidResult.INSTANCE;
            }
            case 1:
                // The node's Views read no composition locals of their own.
                return VoidResult.INSTANCE;
            case 2:
                ((UiComposer.Group) first).hash = (Integer) second;
                return VoidResult.INSTANCE;
            case 3:
                UiModifier.apply(((UiComposer.Group) first).view, (UiModifier) second);
                return VoidResult.INSTANCE;
            case 4:
                // Placeholder art for the settings icon: the word, drawn as text.
                Texts.text("Settings", null, ColorPalette.TEXT_PRIMARY, 0L, 0L, 0L, 0, false, 1, 0,
                        ((TypeScale) ((UiComposer) first).consume(TypographyLocals.LOCAL_TYPOGRAPHY)).label, (UiComposer) first, 0, 0, 0);
                return VoidResult.INSTANCE;
            case 5:
                Texts.text("Settings", null, ColorPalette.TEXT_PRIMARY, 0L, 0L, 0L, 0, false, 1, 0,
                        ((TypeScale) ((UiComposer) first).consume(TypographyLocals.LOCAL_TYPOGRAPHY)).title, (UiComposer) first, 0, 0, 0);
                return VoidResult.INSTANCE;
            case 6:
                return ((SaveableHolder) second).save();
            default:
                throw new IllegalStateException("StaticLambda " + kind);
        }
    }
}
