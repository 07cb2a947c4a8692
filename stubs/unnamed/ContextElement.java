package unnamed;

// Stand-in for kotlin.coroutines.CoroutineContext.Element: a context of one element under its key.
public interface ContextElement extends CoroutineContext {
    Scope getKey();

    @Override
    default ContextElement get(Scope key) {
        return ComposeUtils.getElement(this, key);
    }

    @Override
    default Object fold(Object initial, FunctionTwo operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext minusKey(Scope key) {
        return ComposeUtils.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return ComposeUtils.plusElement(this, context);
    }
}
