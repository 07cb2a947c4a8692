package unnamed

// Stand-in for kotlinx.coroutines.flow.Flow as the Java files name it: a cold flow collected through ku.b.
interface DataFlow : ku
