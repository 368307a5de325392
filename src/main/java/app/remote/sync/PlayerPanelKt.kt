/*
 * Builds the bottom-sheet player panel. It remembers a controller effect tied to the playback
 * callbacks and registers it with DisposableEffect. It builds skip-back and skip-forward seek
 * handlers and wraps the screen content in a remembered composable lambda. All of these are handed
 * to PlayerBottomSheet. Remember keys rebuild each helper only when its own inputs change.
 */
package app.remote.sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import com.common.videofinder.VideoRecommendation
import com.garralia.remote.events.AppScreen
import compose.layout.PlayerControllerEffect
import prefs.AppPrefs
import app.player.controls.BottomPlayerController
import app.player.controls.PlayerBottomSheet
import app.tv.home.PlayerPanelScreenContent

@Composable
fun PlayerPanel(
    panelController: BottomPlayerController,
    onNextClick: Boolean,
    recommendationsExpanded: Boolean,
    getRecommendations: () -> List<VideoRecommendation>,
    onRecommendationClick: (VideoRecommendation) -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onClose: () -> Unit,
    onSeekTo: (Long) -> Unit,
    onStopTasks: (@Composable () -> Unit)?,
    onSettingsToggle: @Composable RowScope.() -> Unit,
    requestInitialFocus: (@Composable (Any?) -> Unit)? = null,
    screen: AppScreen,
    onDismissRequest: () -> Unit,
    rawAppPrefs: AppPrefs
) {
    val coroutineScope = rememberCoroutineScope()
    // A new coroutine scope, controller or any of the four callbacks produces a new
    // PlayerControllerEffect instance.
    val controllerEffect = remember(panelController, coroutineScope, onPlay, onPause, onSeekTo, onClose) {
        PlayerControllerEffect(panelController, coroutineScope, onPlay, onPause, onSeekTo, onClose, 4)
    }
    // Keyed only on Unit, so the effect runs once when the panel enters composition and is
    // disposed when it leaves; a later controllerEffect instance does not restart it.
    DisposableEffect(Unit, controllerEffect)

    // Both steps use SeekLambda and differ only in the last argument; the key order differs,
    // which remember ignores.
    val onSkipBack = remember(onSeekTo, panelController, rawAppPrefs) {
        SeekLambda(onSeekTo, panelController, rawAppPrefs, 0)
    }
    val onSkipForward = remember(panelController, onSeekTo, rawAppPrefs) {
        SeekLambda(onSeekTo, panelController, rawAppPrefs, 1)
    }

    // The fixed key gives one stable lambda object for this call site whose body is refreshed on
    // recomposition, so PlayerBottomSheet keeps the same content reference while changes to screen
    // or requestInitialFocus still reach it.
    val screenContentLambda = rememberComposableLambda(
        1007208452,
        true,
        PlayerPanelScreenContent(screen, requestInitialFocus)
    )
    // The content slot calls the remembered lambda with the sheet's receiver and the current
    // composer.
    PlayerBottomSheet(
        panelController,
        getRecommendations,
        onRecommendationClick,
        onPlay,
        onPause,
        onSeekTo,
        onSkipBack,
        onSkipForward,
        onStopTasks,
        onSettingsToggle,
        { screenContentLambda(this, currentComposer, 0) },
        onDismissRequest
    )
}
