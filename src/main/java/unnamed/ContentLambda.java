package unnamed;

/**
 * Kind 12: restart block of OrbitScreen, recomposing it with the same flags (also the app's root
 * content). Kind 10: the fold step of CoroutineContext.plus.
 */
public final class ContentLambda implements FunctionTwo {
    public final int changed;
    public final byte kind;

    public ContentLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    public ContentLambda(byte kind) {
        this(0, kind);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 12:
                ComposeUtils.OrbitScreen(this.changed | 1, (UiComposer) first);
                return VoidResult.INSTANCE;
            case 10: {
                // Fold step of CoroutineContext.plus: the element replaces one with its key; the interceptor stays last.
                ContextElement element = (ContextElement) second;
                CoroutineContext removed = ((CoroutineContext) first).minusKey(element.getKey());
                if (removed == EmptyContext.INSTANCE) {
                    return element;
                }
                ContextElement interceptor = removed.get(UiDefaults.INTERCEPTOR_KEY);
                if (interceptor == null) {
                    return new EmptyContext(removed, element, (byte) 1);
                }
                CoroutineContext left = removed.minusKey(UiDefaults.INTERCEPTOR_KEY);
                if (left == EmptyContext.INSTANCE) {
                    return new EmptyContext(element, interceptor, (byte) 1);
                }
                return new EmptyContext(new EmptyContext(left, element, (byte) 1), interceptor, (byte) 1);
            }
            default:
                throw new IllegalArgumentException("ContentLambda kind " + this.kind);
        }
    }
}
