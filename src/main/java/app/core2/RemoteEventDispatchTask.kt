package app.core2

import android.view.KeyEvent
import androidx.compose.material3.SnackbarDuration
import app.main.ActivityHolder
import app.main.MainActivity2
import app.main.Search
import app.main.ZeusAppViewModel
import app.remote.KeyEvent2
import app.remote.OpenVideoPlayer
import app.remote.RawCommand
import app.remote.SetIncognitoModeEvent
import app.remote.UnknownEvent
import com.common.videofinder.VideoInfo
import com.garralia.remote.events.RemoteEvent

/**
 * Applies each remote event to the view model's resumed activities (was kind 4 of
 * SuspendTaskContinuation; ZeusAppViewModel collects the remote events bridge with it).
 */
class RemoteEventDispatchTask(val viewModel: ZeusAppViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val remoteEvent: RemoteEvent = event as RemoteEvent
        // Every remote event is applied to each open activity. Only key events are limited
        // to the activity that has window focus, so one key press is not delivered to
        // several windows.
        for (activityHolder: ActivityHolder in viewModel.activityHolders) {
            val mainActivity2: MainActivity2 = activityHolder.activity
            if (remoteEvent is KeyEvent2) {
                if (mainActivity2.hasWindowFocus()) {
                    mainActivity2.dispatchKeyEvent(KeyEvent(remoteEvent.action, remoteEvent.keyCode))
                }
            } else if (remoteEvent is app.remote.Search) {
                val query: String = remoteEvent.query
                mainActivity2.viewModel.submitFeedback(query, "search", SnackbarDuration.Short)
                mainActivity2.viewModel.navigationRequest.value =
                    Search(query, remoteEvent.source, remoteEvent.launchInFullscreen)
            } else if (remoteEvent is RawCommand) {
                // Raw commands other than recreate_activity are ignored.
                if (remoteEvent.key == "recreate_activity") {
                    mainActivity2.recreate()
                }
            } else if (remoteEvent is UnknownEvent) {
                // Unknown events are ignored.
            } else if (remoteEvent is SetIncognitoModeEvent) {
                mainActivity2.viewModel.tabsManager.setIncognitoMode(remoteEvent.enable)
            } else if (remoteEvent is OpenVideoPlayer) {
                val viewModel: ZeusAppViewModel = mainActivity2.viewModel
                val videoInfo: VideoInfo = VideoInfo(
                    remoteEvent.url,
                    remoteEvent.sourceUrl,
                    remoteEvent.thumbnailUrl,
                    remoteEvent.title,
                    null,
                    null,
                    null,
                    remoteEvent.mimeType,
                    remoteEvent.headers
                )
                // The video opens only when a callback is set. Fields the event does not
                // carry are passed as null.
                viewModel.menuItemsCallback?.invoke(videoInfo, null, null)
            }
        }
        return Unit
    }
}
