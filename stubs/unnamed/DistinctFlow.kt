package unnamed

// Stand-in for kotlinx.coroutines.flow's DistinctFlowImpl (distinctUntilChanged): drops a value equal to the one
// before it.
class DistinctFlow(@JvmField val upstream: DataFlow) : DataFlow {
    override suspend fun b(lu1: lu) {
        var previous: Any? = NONE
        upstream.b(object : lu {
            override suspend fun a(value: Any?) {
                if (previous === NONE || previous != value) {
                    previous = value
                    lu1.a(value)
                }
            }
        })
    }

    private companion object {
        val NONE = Any()
    }
}
