package app.ui.rows

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.browse.ui.VideosList
import app.database.VideoLookupQuery
import app.db.entity.Video
import app.main.ZeusAppViewModel
import kotlinx.coroutines.flow.Flow

/**
 * One row of the video library per source host (the Videos tab's list, after the library
 * sections): the host's videos, titled with the host. [hosts] holds the host names that
 * VideoHostsLoadTask published. Written from its caller, app.browse.ui.VideoLibraryContent.
 */
class VideoListRowContent(
    private val hosts: List<*>,
    private val viewModel: ZeusAppViewModel,
    private val selection: SnapshotStateMap<Int, Video>,
    private val state: MutableState<Boolean>,
    private val onClick: (Video) -> Unit,
    private val onLongClick: (Video) -> Unit,
) : (TvLazyListItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: TvLazyListItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val host = hosts[index] as String
            val dao = viewModel.videosRepository.videosDao
            // The flow is kept across recompositions so that VideosList collects the same one.
            val invalid = composer.changed(host)
            var videos = composer.rememberedValue()
            if (invalid || videos === Composer.Empty) {
                videos = androidx.room.coroutines.createFlow(dao.database, false, arrayOf("videos")) { VideoLookupQuery(host, dao, 0)(it) }
                composer.updateRememberedValue(videos)
            }
            val flow = videos as Flow<List<Any?>>
            VideosList(host, null, { flow }, { onClick(it as Video) }, { onLongClick(it as Video) }, false, state.value, selection.keys)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
