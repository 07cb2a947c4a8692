package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Stand-in for kotlinx.coroutines.flow's DistinctFlowImpl (distinctUntilChanged): drops a value equal to the one
// before it.
class DistinctFlow(@JvmField val upstream: DataFlow) : DataFlow {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var previous: Any? = NONE
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (previous === NONE || previous != value) {
                    previous = value
                    collector.emit(value)
                }
            }
        })
    }

    private companion object {
        val NONE = Any()
    }
}
