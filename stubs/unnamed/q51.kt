package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Stand-in for kotlinx.coroutines' builders holder: i0 is launch (mask bit 1: no context, bit 2: default start
// instead of undispatched); the block gets the new coroutine's scope.
object q51 {
    // runtime: binary search over the first size sorted keys (index, or the inverse of the insertion point).
    @JvmStatic
    fun v(keys: IntArray, size: Int, key: Int): Int = ComposeUtils.binarySearch(keys, size, key)

    fun i0(scope: lm, context: dm?, block: SuspendBlock, mask: Int): j20 {
        val ctx = if (mask and 1 != 0) EmptyCoroutineContext else context!!
        val start = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
        return j20(scope.launch(ctx, start) { block.g(this) })
    }
}
