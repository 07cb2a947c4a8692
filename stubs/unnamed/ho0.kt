package unnamed

// Stand-in for a suspend predicate lambda (dropWhile's): g(value) answers whether to keep dropping.
class ho0(private val test: suspend (Any?) -> Boolean) : hx {
    override suspend fun g(value: Any?): Any? = test(value)
}
