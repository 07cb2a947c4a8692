package unnamed

// Stand-in for kotlinx.coroutines.flow.FlowCollector: a(value) is emit.
interface lu {
    suspend fun a(value: Any?)
}
