package unnamed

// Stand-in for a one-argument suspend block (Kotlin's SuspendLambda of arity 1): g is its invoke.
interface hx {
    suspend fun g(value: Any?): Any?
}
