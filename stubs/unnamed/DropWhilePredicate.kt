package unnamed

// Stand-in for a suspend predicate lambda (dropWhile's): g(value) answers whether to keep dropping.
class DropWhilePredicate(private val test: suspend (Any?) -> Boolean) : SuspendBlock {
    override suspend fun g(value: Any?): Any? = test(value)
}
