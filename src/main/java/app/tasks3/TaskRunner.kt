/*
 * Holds a growable list of tasks; runAll visits each task's ancestors with a browser TaskRunner
 * built from kind 17 and the given result.
 */
package app.tasks3

import app.browser.ui3.TaskRunner as BrowserTaskRunner
import collection.NodeVector
import compose.ComposeResult
import traversal.visitAncestors

class TaskRunner {

    val tasks = NodeVector(arrayOfNulls<KeyboardActionType>(16))


    suspend fun runAll(result: ComposeResult) {
        val content = tasks.content
        for (i in 0 until (tasks.size)) {
            val task = content[i] as KeyboardActionType
            task.visitAncestors(BrowserTaskRunner(17, result))
        }
    }
}
