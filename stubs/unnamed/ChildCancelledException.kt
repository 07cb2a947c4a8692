package unnamed

import java.util.concurrent.CancellationException

// Stand-in for kotlinx.coroutines.flow.internal.ChildCancelledException: cancels the job of an older value.
class ChildCancelledException : CancellationException("Child of the scoped flow was cancelled")
