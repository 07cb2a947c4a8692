/*
 * Two combined contexts holding the same elements are equal here only when they are the same
 * object, whereas Kotlin's CombinedContext compares its elements.
 */
package unnamed;

// Stand-in for kotlin.coroutines' EmptyCoroutineContext (kind 0) and CombinedContext (kind 1: left plus element).
public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext(null, null, (byte) 0);

    public final CoroutineContext left;
    public final ContextElement element;
    public final byte kind;

    public EmptyContext(CoroutineContext left, ContextElement element, byte kind) {
        this.left = left;
        this.element = element;
        this.kind = kind;
    }

    @Override
    public ContextElement get(Scope key) {
        if (kind == 0) {
            return null;
        }
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, FunctionTwo operation) {
        if (kind == 0) {
            return initial;
        }
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Scope key) {
        if (kind == 0) {
            return this;
        }
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == INSTANCE ? element : new EmptyContext(newLeft, element, (byte) 1);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return kind == 0 ? context : CoroutineContext.super.plus(context);
    }
}
