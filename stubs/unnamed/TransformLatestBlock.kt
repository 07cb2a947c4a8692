package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stand-in for the launched lambda of transformLatest: runs the transform block for one value.
class TransformLatestBlock(@JvmField val block: SuspendBlock?, @JvmField val value: Any?, @JvmField val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int) : SuspendBlock {
    override suspend fun invoke(value: Any?): Any? = block!!.invoke(this.value)
}
