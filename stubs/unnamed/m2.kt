package unnamed

import kotlin.coroutines.Continuation

// Stand-in for the launched lambda of transformLatest: runs the transform block for one value.
class m2(@JvmField val block: hx?, @JvmField val value: Any?, @JvmField val scope: lm,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int) : hx {
    override suspend fun g(value: Any?): Any? = block!!.g(this.value)
}
