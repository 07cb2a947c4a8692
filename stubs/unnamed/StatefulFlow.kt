package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

// Stand-in for kotlinx.coroutines.flow.StateFlow, wrapping the real MutableStateFlow (already distinct).
class StatefulFlow(initial: Any?) : DataFlow {
    @JvmField
    val state = MutableStateFlow(initial)

    override suspend fun b(lu1: lu) {
        state.collect { lu1.a(it) }
    }
}
