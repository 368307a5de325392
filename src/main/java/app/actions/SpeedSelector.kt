package app.actions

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
import app.exoplayer.AvailableResolution
import app.exoplayer.PlaybackSpeed
import app.exoplayer.SetPlayingSpeed
import app.exoplayer.VideoPlayerViewModel
import com.mivodex.zeus.R

// The player's speed dialog (showOverlayDialog in VideoPlayerKt), written from its lowered rows
// (ListItemContent kind 0, labels as ContentLambda2 kind 3): one row per speed, the current one
// highlighted; a click sets the speed on the player and closes the dialog. The stream's qualities
// follow, picked the same way.

@Composable
fun OverlayDialogContent(settings: PlaybackSpeed, viewModel: VideoPlayerViewModel, onDismissRequest: () -> Unit) {
    Column(modifier = Modifier.padding(8.dp)) {
        for (speed in PlaybackSpeed.options) {
            Text(
                // The default speed shows its string; any other one its value, e.g. "1.5x".
                text = if (speed == PlaybackSpeed.DEFAULT) stringResource(R.string.default_playback_speed) else "${speed.speed}x",
                modifier = Modifier.fillMaxWidth().clickable {
                    viewModel.playbackSpeed.value = speed
                    viewModel.onEvent(SetPlayingSpeed(speed))
                    onDismissRequest()
                }.padding(12.dp),
                color = if (speed == settings) Color.White else Color.LightGray,
            )
        }
        // Then the stream's qualities, highest first (PlaybackStateListener2 lists them in
        // displayMode), as the lowered rows have them: ComposeLambdaHost kind 5's label,
        // ActionLambda kind 12's click.
        for (resolution in viewModel.displayMode.value) {
            resolution as AvailableResolution
            Text(
                text = resolution.resolution.label(false),
                modifier = Modifier.fillMaxWidth().clickable {
                    viewModel.selectResolution(resolution)
                    onDismissRequest()
                }.padding(12.dp),
                color = if (resolution == viewModel.selectedResolution.value) Color.White else Color.LightGray,
            )
        }
    }
}
