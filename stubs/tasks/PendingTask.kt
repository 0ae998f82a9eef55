// Stand-in for a piece of work that waits on a task's success: its job completes then.
package tasks

import kotlinx.coroutines.CompletableJob

class PendingTask(@JvmField val task: CompletableJob)
