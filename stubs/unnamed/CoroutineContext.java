package unnamed;

// Stand-in for kotlin.coroutines.CoroutineContext: a set of elements indexed by their Scope keys.
public interface CoroutineContext {
    ContextElement get(Scope key);

    Object fold(Object initial, FunctionTwo operation);

    CoroutineContext minusKey(Scope key);

    // Elements of context replace those with the same key; the interceptor is kept last.
    default CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext) context.fold(this, new ContentLambda((byte) 10));
    }
}
