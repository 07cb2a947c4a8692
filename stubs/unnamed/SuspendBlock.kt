package unnamed

// Stand-in for a one-argument suspend block (Kotlin's SuspendLambda of arity 1).
interface SuspendBlock {
    suspend fun invoke(value: Any?): Any?
}
