package unnamed

// Stand-in for Flow (minified ku): b collects into the collector.
interface ku {
    suspend fun b(lu1: lu)
}
