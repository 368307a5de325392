package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.OverlayButton
import app.exoplayer.VideoPlayerViewModel
import app.main.ZeusAppViewModel
import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation
import com.mivodex.zeus.R
import prefs.AppPrefs

// The player panel's button row, its title chip, the recommendations sheet, the player settings
// dialog and the stats overlay's footer, written from their callers in VideoPlayerKt.

/**
 * The row of buttons under the player's panel, which the panel's window takes the keys for: download,
 * subtitles, speed, settings and, when the video has a page, the button that shows its URL. (The
 * title chip is VideoPlayerToolbar's, over the video.)
 */
@Composable
fun PlayerScreenContent(
    zeusAppViewModel: ZeusAppViewModel,
    viewModel: VideoPlayerViewModel,
    video: VideoInfo,
    onPlay: (VideoInfo) -> Unit,
    onBack: () -> Unit,
    openSourceUrlDialog: () -> Unit,
) {
    val gap = Modifier.padding(start = 8.dp)
    playVideoInfo(zeusAppViewModel, viewModel, video, Modifier, onPlay)
    showTrackSelector(viewModel, gap)
    showDialogButton(viewModel, gap)
    showPrefsButton(gap, zeusAppViewModel.rawAppPrefs)
    if (video.sourceUrl != null) {
        OverlayButton(modifier = gap, onClick = openSourceUrlDialog) {
            Icon(Icons.Filled.Link, stringResource(R.string.open), tint = Color.White)
        }
    }
}

/** The title chip's face: the videos label with the selected quality, e.g. "Videos (720p)". */
@Composable
fun TitleButtonContent(viewModel: VideoPlayerViewModel, qualitySuffix: String) {
    Text(text = stringResource(R.string.videos) + qualitySuffix, color = Color.White)
}

/** One row per recommendation; a click plays it in this player and closes the sheet. */
@Composable
fun RecommendationsSheetContent(
    viewModel: VideoPlayerViewModel,
    items: List<VideoRecommendation>,
    onDismissRequest: () -> Unit,
) {
    Column(modifier = Modifier.padding(8.dp)) {
        for (item in items) {
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth().clickable {
                    viewModel.play(VideoInfo(item.url, thumbnailUrl = item.imageUrl, title = item.title))
                    onDismissRequest()
                }.padding(12.dp),
                color = Color.White,
                maxLines = 2,
            )
        }
    }
}

/** The player's settings: debug mode (the buffering stats over the video) switches on a click. */
@Composable
fun PrefsDialogContent(rawAppPrefs: AppPrefs, onDismissRequest: () -> Unit) {
    val debugMode = rawAppPrefs.debugMode
    Column(modifier = Modifier.padding(8.dp)) {
        Text(
            text = stringResource(R.string.debug_mode) + if (debugMode.value) ": ON" else ": OFF",
            modifier = Modifier.fillMaxWidth().clickable {
                debugMode.set(!debugMode.value)
                onDismissRequest()
            }.padding(12.dp),
            color = Color.White,
        )
    }
}

/** The last row of the buffering stats overlay: says that debug mode shows it. */
@Composable
fun BufferingStatsFooter() {
    Text(text = stringResource(R.string.debug_mode), color = Color.LightGray, fontSize = 12.sp)
}
