package app.db

import kotlinx.coroutines.CoroutineScope
import priority.RunPriority
import scope.ActionScope
import tasks.OwnerTask

/** Block that moves [owner] to [index] when run. */
fun moveToTask(owner: TaskRunner, index: Int): suspend ActionScope.() -> Unit = {
    owner.moveTo(index)
}

/** Coroutine body that runs an [OwnerTask] on [owner] with default priority. */
fun defaultRunTask(owner: TaskRunner): suspend CoroutineScope.() -> Unit = {
    owner.execute(RunPriority.Default, OwnerTask(owner, null, 8))
}
