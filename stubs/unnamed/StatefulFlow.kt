package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Stand-in for kotlinx.coroutines.flow.StateFlow, wrapping the real MutableStateFlow (already distinct).
class StatefulFlow(initial: Any?) : DataFlow {
    @JvmField
    val state = MutableStateFlow(initial)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        state.collect { collector.emit(it) }
    }
}
