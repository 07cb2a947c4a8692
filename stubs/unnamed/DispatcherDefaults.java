package unnamed;

import kotlinx.coroutines.Dispatchers;

// Stand-in for kotlinx.coroutines.Dispatchers: DEFAULT runs on the real Dispatchers.Default pool.
public final class DispatcherDefaults {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher(Dispatchers.getDefault());
}
