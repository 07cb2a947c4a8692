package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineScope: where launched blocks take their context (and parent job) from.
public interface TaskScope {
    CoroutineContext getContext();
}
