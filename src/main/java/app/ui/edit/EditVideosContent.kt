package app.ui.edit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.core2.Flag
import app.db.entity.Video
import app.main.ZeusAppViewModel
import app.ui6.VideoItemRow
import app.ui7.SectionHeader
import app.video.repository.SaveVideoJob
import com.mivodex.zeus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The edit screen's list of the latest videos (EditVideosScreen), written from its caller: a header
 * that goes back, then a row per video that opens it, toggles its favourite or deletes it.
 * [flag] and [focusManager] are the screen's, which the rows do not read.
 */
class EditVideosContent(
    private val videos: State<List<Video>>,
    private val goBack: () -> Unit,
    private val flag: Flag,
    private val onOpen: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: ZeusAppViewModel,
    private val focusManager: FocusManager,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item { SectionHeader(stringResource(R.string.edit), goBack) }
        list.items(videos.value) { video ->
            val repository = viewModel.videosRepository
            VideoItemRow(
                video, false, { onOpen(video) },
                { scope.launch { SaveVideoJob(1, repository, video).execute() } },
                { repository.delete(video) },
            )
        }
    }
}
