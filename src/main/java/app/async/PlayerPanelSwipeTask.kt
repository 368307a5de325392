package app.async

import androidx.compose.runtime.MutableState
import app.player.controls.BottomPlayerController
import app.player.controls.PlaybackStatus
import app.player.controls.SearchIdle
import app.player.controls.SearchResult
import kotlin.jvm.internal.Ref

/**
 * Starts or cancels the bottom player's panel job as the panel opens or closes.
 * (Body of the merged app.async.SuspendTask, kind 9, moved into its own class.)
 */
class PlayerPanelSwipeTask(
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
        val isFirstSwipe = arg1 as Ref.BooleanRef
        val panelIsOpenState = arg3 as MutableState<Boolean>
        val playerController = arg2 as BottomPlayerController
        // The first time the panel is seen open, the call only sets the flag. Later calls
        // start or cancel the panel job, and only while the status is SearchResult.
        if (!isFirstSwipe.element && panelIsOpenState.value) {
            isFirstSwipe.element = true
        } else {
            when (playerController.panelStateView.value as PlaybackStatus?) {
                SearchIdle -> {}
                SearchResult -> {
                    if (panelIsOpenState.value) {
                        playerController.launchPanelJob()
                    } else {
                        playerController.cancelJob()
                    }
                }
                else -> {}
            }
        }
        return Unit
    }
}
