package app.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the player's bottom panel, written from its callers: the panel (PlaybackComponents),
 * its click, seek and control handlers, the panel-state effects (measurement.SuspendTask kind 28,
 * PlayerPanelSwipeTask), the remote's player commands (BrowserEventEffect) and the panel's dispose
 * handler (DisposableAdapter kind 6).
 *
 * The panel state is a [PlaybackStatus]: SearchIdle and SearchEmpty hide the panel, SearchResult
 * shows the controls, ActiveStatus is a seek in progress and StoppedStatus shows the
 * recommendations. The panel job hides the panel once the user has left it alone for
 * [HIDE_DELAY_MS].
 */
class BottomPlayerController(
    private val scope: CoroutineScope,
    @JvmField val videoState: VideoState,
) {
    @JvmField
    val panelStateView: MutableState<PlaybackStatus> = mutableStateOf(SearchIdle)

    /** The pending hide; null when none is pending. */
    @JvmField
    var pendingJob: Job? = null

    /** The seek slider's focus requester while the panel is in the composition. */
    @JvmField
    var panelView: FocusRequester? = null

    /** The recommendation cards' focus requester while the panel is in the composition. */
    @JvmField
    var recommendationsFocus: FocusRequester? = null

    /** Whether the panel should take the focus when it opens. */
    private var initialFocus = false

    /** Shows the controls; a pending hide starts over. */
    fun showControls() {
        panelStateView.value = SearchResult
        onUserInteraction()
    }

    fun hidePanel() {
        cancelJob()
        panelStateView.value = SearchIdle
    }

    /** (Re)starts the hide: the panel hides after [HIDE_DELAY_MS] without user input. */
    fun launchPanelJob() {
        cancelJob()
        pendingJob = scope.launch {
            delay(HIDE_DELAY_MS)
            pendingJob = null
            panelStateView.value = SearchIdle
        }
    }

    fun cancelJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    /** Any key or focus move in the panel puts off a pending hide. */
    fun onUserInteraction() {
        if (pendingJob != null) launchPanelJob()
    }

    /** A seek keeps the panel up; leaving the recommendations or hiding drops the pending hide. */
    fun onPanelStateChanged() {
        when (panelStateView.value) {
            ActiveStatus -> launchPanelJob()
            StoppedStatus -> cancelJob()
            else -> {}
        }
    }

    /** While the controls show, they hide after the delay. */
    fun scheduleAutoHide() {
        if (panelStateView.value == SearchResult) launchPanelJob()
    }

    fun attachFocus(slider: FocusRequester, recommendations: FocusRequester, takeFocus: Boolean) {
        panelView = slider
        recommendationsFocus = recommendations
        initialFocus = takeFocus
    }

    fun detachFocus() {
        panelView = null
        recommendationsFocus = null
    }

    companion object {
        const val HIDE_DELAY_MS = 5_000L

        /** Shows the controls again and gives the seek slider the focus. */
        @JvmStatic
        fun refocus(controller: BottomPlayerController) {
            controller.showControls()
            controller.panelView?.requestFocus()
        }
    }
}
