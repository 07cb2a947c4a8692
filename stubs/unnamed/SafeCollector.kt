package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector: emits only from the collecting coroutine
// (same job, same dispatcher) and only until o() releases it.
class SafeCollector(@JvmField val collector: lu, @JvmField val collectContext: dm) : lu {
    private var released = false

    override suspend fun a(value: Any?) {
        val context = coroutineContext
        context.ensureActive()
        check(!released) { "Flow collector was released" }
        check(context[Job] === collectContext[Job] &&
            context[kotlin.coroutines.ContinuationInterceptor] === collectContext[kotlin.coroutines.ContinuationInterceptor]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.a(value)
    }

    fun o() {
        released = true
    }
}
