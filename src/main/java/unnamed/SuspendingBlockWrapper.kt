package unnamed

import java.io.Serializable

/**
 * kind selects the behaviour of a(). Kind 0 restarts a job per value, kind 1 drops a leading run
 * of values, and any other kind hands the value to ThreadContexts.b0.
 */
class SuspendingBlockWrapper : lu {
    val kind: Byte
    val source: Any?
    val scope: Any?
    val block: SuspendBlock?

    constructor(lu1: lu, e: dm) {
        // This constructor always yields kind 2.
        kind = 2
        source = e
        scope = ThreadContexts.V(e)
        block = EmitBlock(lu1, null, 21)
    }

    constructor(serializable: Serializable?, o: Any?, hx1: SuspendBlock?, b: Byte) {
        kind = b
        source = serializable
        scope = o
        block = hx1
    }

    override suspend fun a(h: Any?) {
        when (this.kind) {
            0.toByte() -> {
                // Cancels and joins the previous job before launching a new one for this value.
                val holder = this.source as vo0
                val jobState = holder.d as j20?
                if (jobState != null) {
                    // Without cancelling and joining first, the job for an older value could still
                    // be running alongside the new one.
                    jobState.b(ChildCancelledException())
                    jobState.w()
                }
                val launchScope = this.scope as lm
                holder.d = q51.i0(launchScope, null, TransformLatestBlock(this.block, h, launchScope, null, 0), 1)
            }
            1.toByte() -> {
                // Skips values while the predicate holds, then passes every value on.
                val passed = this.source as ro0
                // Once d is set, the predicate is never consulted again.
                if (passed.d) {
                    val downstream = scope as lu
                    downstream.a(h)
                } else {
                    val predicate = block as DropWhilePredicate
                    if (!(predicate.g(h) as Boolean)) {
                        passed.d = true
                        val downstream = scope as lu
                        downstream.a(h)
                    }
                }
            }
            else -> {
                ThreadContexts.b0(this.source as dm, h, this.scope, this.block as EmitBlock)
            }
        }
    }
}
