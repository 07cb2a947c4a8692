package unnamed;

// Stand-in for kotlin.coroutines.Continuation: resumed with a value, or with a CompletedFailure for an exception.
public interface ContinuationRef {
    CoroutineContext getContext();

    void resume(Object result);
}
