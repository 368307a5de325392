package app.compose.lambdas

import analytics.AnalyticsTracker
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.browse.ui.VideoClick
import app.db.entity.Video
import app.main.ZeusAppViewModel

/**
 * A tap on a video of the videos list: in selection mode it toggles the video in the selection,
 * else it logs the open and opens the video. (Body of the merged app.compose.lambdas.ActionHandler,
 * kind 2, moved into its own class; ActionHandler hands that kind on to it.)
 */
@Suppress("UNCHECKED_CAST")
class VideoTapAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val selectionMode = first as i1.a1<*>
        val selected = second as SnapshotStateMap<Int, Video>
        val viewModel = third as ZeusAppViewModel
        val openVideo = fourth as (Any?) -> Any?
        val video = p1 as Video
        val videoId = video.id
        // In selection mode a tap only toggles membership by id: no analytics and no open.
        if (selectionMode.value as Boolean) {
            // Toggle the video in the current selection
            if (selected.containsKey(videoId)) {
                selected.remove(videoId)
            } else {
                selected.put(videoId, video)
            }
        } else {
            AnalyticsTracker.trackEvent(viewModel.appTracking, VideoClick.event)
            openVideo.invoke(video)
        }
        return Unit
    }
}
