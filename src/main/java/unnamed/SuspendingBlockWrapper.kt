package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * kind selects the behaviour of emit(). Kind 0 restarts a job per value, kind 1 drops a leading run
 * of values, and any other kind hands the value to ThreadContexts.withContextUndispatched.
 */
class SuspendingBlockWrapper : FlowCollector<Any?> {
    val kind: Byte
    val source: Any?
    val scope: Any?
    val block: SuspendBlock?

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        // This constructor always yields kind 2.
        kind = 2
        source = context
        scope = ThreadContexts.threadContextElements(context)
        block = EmitBlock(collector, null, 21)
    }

    constructor(source: Serializable?, scope: Any?, block: SuspendBlock?, kind: Byte) {
        this.kind = kind
        this.source = source
        this.scope = scope
        this.block = block
    }

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0.toByte() -> {
                // Cancels and joins the previous job before launching a new one for this value.
                @Suppress("UNCHECKED_CAST")
                val holder = this.source as Ref.ObjectRef<Any?>
                val jobState = holder.element as Job?
                if (jobState != null) {
                    // Without cancelling and joining first, the job for an older value could still
                    // be running alongside the new one.
                    jobState.cancel(ChildCancelledException())
                    jobState.join()
                }
                val launchScope = this.scope as CoroutineScope
                holder.element = launchScope.launch(start = CoroutineStart.UNDISPATCHED) { TransformLatestBlock(this@SuspendingBlockWrapper.block, value, launchScope, null, 0).invoke(this) }
            }
            1.toByte() -> {
                // Skips values while the predicate holds, then passes every value on.
                val passed = this.source as Ref.BooleanRef
                // Once element is set, the predicate is never consulted again.
                if (passed.element) {
                    val downstream = scope as FlowCollector<Any?>
                    downstream.emit(value)
                } else {
                    val predicate = block as DropWhilePredicate
                    if (!(predicate.invoke(value) as Boolean)) {
                        passed.element = true
                        val downstream = scope as FlowCollector<Any?>
                        downstream.emit(value)
                    }
                }
            }
            else -> {
                ThreadContexts.withContextUndispatched(this.source as CoroutineContext, value, this.scope, this.block as EmitBlock)
            }
        }
    }
}
