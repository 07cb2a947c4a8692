package unnamed

import kotlin.coroutines.Continuation

// Stand-in for a suspend lambda class; kind 21 emits its value to the captured collector (lu).
class EmitBlock(@JvmField val captured: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int) : SuspendBlock {
    override suspend fun g(value: Any?): Any? {
        (captured as lu).a(value)
        return Unit
    }
}
