package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

// Stand-in for kotlinx.coroutines.Job, wrapping the real one: b is cancel, w is join.
class j20(@JvmField val job: Job) {
    fun b(cause: CancellationException?) = job.cancel(cause)

    suspend fun w() = job.join()
}
