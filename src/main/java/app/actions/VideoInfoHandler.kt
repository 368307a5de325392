/*
 * Handles a callback by kind: 0 stores the received VideoInfo in state and then sends PlayVideo
 * for it, and any other kind ignores the value, sets state to false and sends SetVolumeEvent.
 */
package app.actions

import androidx.compose.runtime.MutableState
import com.common.videofinder.VideoInfo
import app.exoplayer.PlayVideo
import app.exoplayer.SetVolumeEvent
import app.exoplayer.VideoPlayerViewModel

class VideoInfoHandler(val kind: Int, val state: MutableState<Any?>, val events: VideoPlayerViewModel) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (kind) {
			0 -> {
				val videoInfo = value as VideoInfo
				state.value = videoInfo
				events.onEvent(PlayVideo(videoInfo))
			}
			else -> {
				state.value = false
				events.onEvent(SetVolumeEvent())
			}
		}
	}
}
