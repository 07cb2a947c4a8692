package unnamed;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

// Stand-in for the lazy-map factory: lazyMap gives a lazily made map under the given thread-safety mode.
public final class LazyMaps {
    public static Lazy lazyMap(LazyThreadSafetyMode mode) {
        return LazyKt.lazy(mode, HashMap::new);
    }
}
