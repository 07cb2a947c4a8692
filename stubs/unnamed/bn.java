package unnamed;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

// Stand-in for the lazy-map factory (minified bn): A gives a lazily made map under the given thread-safety mode.
public final class bn {
    public static Lazy A(LazyThreadSafetyMode mode) {
        return LazyKt.lazy(mode, HashMap::new);
    }
}
