package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// Stand-in for a suspend lambda class; kind 21 emits its value to the captured collector.
class EmitBlock(@JvmField val captured: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int) : SuspendBlock {
    override suspend fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (captured as FlowCollector<Any?>).emit(value)
        return Unit
    }
}
