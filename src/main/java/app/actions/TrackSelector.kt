package app.actions

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.exoplayer.SubtitleTrack
import app.exoplayer.VideoPlayerViewModel
import com.mivodex.zeus.R

// The player toolbar's subtitle selector (showTrackSelector in VideoPlayerKt): its button, its
// dialog, and the toast shown when the video has no subtitle tracks.

fun showNoTracksToast(context: Context) {
    Toast.makeText(context, R.string.no_subtitles_available, Toast.LENGTH_SHORT).show()
}

/** The button shows the selected track's label, or "No subtitles" while none is selected. */
@Composable
fun TrackSelectorButtonContent(tracks: List<SubtitleTrack>, trackState: SubtitleTrack?) {
    val label = trackState?.label ?: stringResource(R.string.no_subtitles)
    Text(text = label, color = Color.White)
}

/** "No subtitles" first, then each track; a click selects it on the player and closes the dialog. */
@Composable
fun TrackSelectorDialogContent(
    trackState: SubtitleTrack?,
    viewModel: VideoPlayerViewModel,
    tracks: List<SubtitleTrack>,
    onDismissRequest: () -> Unit,
) {
    Column(modifier = Modifier.padding(8.dp)) {
        val options = listOf<SubtitleTrack?>(null) + tracks
        for (track in options) {
            Text(
                text = track?.label ?: stringResource(R.string.no_subtitles),
                modifier = Modifier.fillMaxWidth().clickable {
                    viewModel.selectSubtitleTrack(track)
                    onDismissRequest()
                }.padding(12.dp),
                color = if (track == trackState) Color.White else Color.LightGray,
            )
        }
    }
}
