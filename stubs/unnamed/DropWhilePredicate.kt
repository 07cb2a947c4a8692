package unnamed

// Stand-in for a suspend predicate lambda (dropWhile's): invoke(value) answers whether to keep dropping.
class DropWhilePredicate(private val test: suspend (Any?) -> Boolean) : SuspendBlock {
    override suspend fun invoke(value: Any?): Any? = test(value)
}
