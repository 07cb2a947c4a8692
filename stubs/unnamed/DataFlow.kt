package unnamed

import kotlinx.coroutines.flow.Flow

// kotlinx.coroutines.flow.Flow as the Java files name it: a cold flow.
interface DataFlow : Flow<Any?>
