package unnamed

// Stand-in name for kotlinx.coroutines.CoroutineScope (the real one).
typealias lm = kotlinx.coroutines.CoroutineScope
