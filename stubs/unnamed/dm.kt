package unnamed

// Stand-in name for kotlin.coroutines.CoroutineContext (the real one).
typealias dm = kotlin.coroutines.CoroutineContext
