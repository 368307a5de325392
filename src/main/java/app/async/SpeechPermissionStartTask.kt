package app.async

import androidx.compose.runtime.MutableState
import app.core2.SpeechController
import app.permissions.PermissionGranted
import app.permissions.PermissionState

/**
 * Once the microphone permission is granted, hides the settings prompt and starts listening.
 * (Body of the merged app.async.SuspendTask, kind 14, moved into its own class.)
 */
class SpeechPermissionStartTask(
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
        val permissionState = arg1 as PermissionState
        val speechController = arg2 as SpeechController
        val showSettingsPrompt = arg3 as MutableState<Boolean>
        if (permissionState.status == PermissionGranted && showSettingsPrompt.value) {
            showSettingsPrompt.value = false
            speechController.startListening()
        }
        return Unit
    }
}
