package app.async

import adblock.LogHelper
import androidx.compose.runtime.State

/**
 * Logs a text field value and clears focus while it is focused.
 * (Body of the merged app.async.SuspendTask, kind 24, moved into its own class.)
 */
class TextFieldSyncLogTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        LogHelper.log("value: ", arg1 as String, "TextFieldSync", null)
        val wasFocusedState = arg2 as State<Boolean>
        // The clear-focus callback runs only while the focus state reads true.
        if (wasFocusedState.value) {
            val onFocusCleared = arg3 as () -> Unit
            onFocusCleared()
        }
        return Unit
    }
}
