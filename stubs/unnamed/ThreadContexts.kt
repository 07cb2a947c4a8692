/*
 * Counts thread-context elements and runs an emit block with them installed; the count is always
 * an Int here, whereas kotlinx.coroutines returns the element itself when exactly one exists.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ThreadContextElement

// Stand-in for kotlinx.coroutines' internal ThreadContext/ChannelFlow helpers.
object ThreadContexts {
    // How many thread-context elements context holds.
    fun threadContextElements(context: CoroutineContext): Any = context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

    // Runs block(value) here, in context, with its thread-context elements installed.
    @Suppress("UNCHECKED_CAST")
    suspend fun withContextUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: EmitBlock): Any? =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val elements = if (countOrElement == 0) emptyList()
                else context.fold(ArrayList<ThreadContextElement<Any?>>()) { list, element ->
                    if (element is ThreadContextElement<*>) list.add(element as ThreadContextElement<Any?>)
                    list
                }
            val states = elements.map { it.updateThreadContext(context) }
            val emitContext = context
            try {
                val call: suspend (Any?) -> Any? = { block.invoke(it) }
                call.startCoroutineUninterceptedOrReturn(value, object : Continuation<Any?> {
                    override val context = emitContext
                    override fun resumeWith(result: Result<Any?>) = uCont.resumeWith(result)
                })
            } finally {
                for (i in elements.indices.reversed()) {
                    elements[i].restoreThreadContext(context, states[i])
                }
            }
        }
}
