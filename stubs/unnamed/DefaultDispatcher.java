package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

// Stand-in for a kotlinx dispatcher as a context element: hands blocks to the real dispatcher's threads.
public final class DefaultDispatcher extends Interceptor {
    public final CoroutineDispatcher target;

    public DefaultDispatcher(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }
}
