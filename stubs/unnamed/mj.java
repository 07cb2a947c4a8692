package unnamed;

import kotlin.LazyThreadSafetyMode;

// Stand-in for the lazy thread-safety modes holder (minified mj); l is NONE.
public final class mj {
    public static final LazyThreadSafetyMode l = LazyThreadSafetyMode.NONE;
}
