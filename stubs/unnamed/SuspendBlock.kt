package unnamed

// Stand-in for a one-argument suspend block (Kotlin's SuspendLambda of arity 1): g is its invoke.
interface SuspendBlock {
    suspend fun g(value: Any?): Any?
}
