package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Stand-in holder for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED (the real marker).
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
