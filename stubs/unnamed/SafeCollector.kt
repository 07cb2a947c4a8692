package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector: emits only from the collecting coroutine
// (same job, same dispatcher) and only until releaseIntercepted() releases it.
class SafeCollector(@JvmField val collector: FlowCollector<Any?>, @JvmField val collectContext: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        val context = coroutineContext
        context.ensureActive()
        check(!released) { "Flow collector was released" }
        // Only the job and the interceptor are compared here, by identity; kotlinx checks every
        // context element and lets scope coroutines sit between the jobs.
        check(context[Job] === collectContext[Job] &&
            context[kotlin.coroutines.ContinuationInterceptor] === collectContext[kotlin.coroutines.ContinuationInterceptor]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
