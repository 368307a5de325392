package handlers

import android.net.Uri
import app.webview2.WebRequest
import com.common.components.browser.plugins.VideoFinderPlugin
import androidx.lifecycle.viewModelScope
import app.main.VideoFound
import app.main.ZeusAppViewModel
import app.video.VideoSource
import app.webview2.WebTab
import kotlinx.coroutines.launch

/**
 * A one-argument callback whose body is chosen by kind (R8 merged several into this class). Kind
 * 25 is a tab's found-video callback (TabEventHandler hands it to the tab's VideoFinderPlugin):
 * the video found in [tab] goes out on the view model's found-videos flow, which the browser
 * screen follows to offer it.
 */
class VideoFoundHandler(
    val kind: Int,
    val viewModel: ZeusAppViewModel,
    val tab: WebTab,
    val flag: Boolean,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            25 -> {
                if (value is String) {
                    // A URL the page's script found (the VideoFinder bridge) is checked as one of
                    // the page's video requests, as the tab's video finder checks the others.
                    val plugin = tab.findListener(VideoFinderPlugin::class) as VideoFinderPlugin
                    val request = WebRequest("GET", Uri.parse(value), mapOf("Accept" to "video/*"), false, false, false)
                    plugin.coroutineScope.launch { plugin.videoUrlFinder.addRequest(tab, request, "VideoFinderJS") }
                    return
                }
                val event = VideoFound(tab.tabId, value as VideoSource)
                viewModel.viewModelScope.launch { viewModel.closeTabEvents.emit(event) }
            }
            else -> throw IllegalArgumentException("VideoFoundHandler kind $kind")
        }
    }
}
