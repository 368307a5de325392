package app.ads.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exoplayer.DurationFormatUtils
import app.main.ZeusAppViewModel
import app.ui.focus.initialFocus
import app.video.VideoSource
import app.webview2.WebTab
import com.common.components.browser.plugins.VideoFinderPlugin
import com.mivodex.zeus.R
import helpers.getQualityLabel
import kotlinx.coroutines.flow.StateFlow
import prefs.AppPrefs

/**
 * The found-videos screen ("Videos found", the browser's VideosFound route), written from its
 * callers (BrowserComposeLambda kind 2, the rows ListItemContent and ListItemRow): the videos the
 * tab's video finder found on its page, one row each; a row plays its video, Back closes the list.
 */
object VideoFinderScreens {
    @JvmStatic
    @Composable
    fun showVideoList(appPrefs: AppPrefs, webTab: WebTab, viewModel: ZeusAppViewModel, onVideo: (Any?) -> Unit, onClose: () -> Unit) {
        val finder = (webTab.findListener(VideoFinderPlugin::class) as VideoFinderPlugin?)?.videoUrlFinder
        @Suppress("UNCHECKED_CAST")
        val videos = (finder?.videosState as StateFlow<List<VideoSource>>?)?.collectAsState()?.value.orEmpty()
        BackHandler { onClose() }
        Column(Modifier.padding(24.dp)) {
            Text(stringResource(R.string.videos_found))
            videos.forEachIndexed { index, source ->
                showVideoItem(Modifier.padding(top = 12.dp), false, index == 0, appPrefs.videoFinder.value, source, viewModel, onVideo)
            }
        }
    }

    /** One found video: its title, quality and length; the first row takes the focus. */
    @JvmStatic
    @Composable
    fun showVideoItem(
        modifier: Modifier, itemFlag: Boolean, isFirst: Boolean, settingEnabled: Boolean,
        videoSource: VideoSource, viewModel: ZeusAppViewModel, onSelect: (Any?) -> Unit,
    ) {
        val info = videoSource.videoInfo
        Column(modifier.initialFocus(isFirst).clickable { onSelect(videoSource) }) {
            Text(info.title ?: info.url)
            Text(listOf(getQualityLabel(info), DurationFormatUtils.formatDuration(videoSource.duration)).filter { it.isNotEmpty() }.joinToString(" · "))
        }
    }
}
