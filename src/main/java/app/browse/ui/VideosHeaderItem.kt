/*
 * Draws the videos section header: a SectionHeader titled with the videos string when showVideos
 * is true and with an empty title otherwise. Its trailing content comes from VideosHeaderActions,
 * which receives the expanded, selection and selected states, the view model and both callbacks.
 * The body is skipped when the composer reports that nothing changed.
 */
package app.browse.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.db.entity.Video
import app.main.ZeusAppViewModel
import app.ui.dialogs.VideosHeaderActions
import app.ui7.SectionHeader
import com.mivodex.zeus.R

class VideosHeaderItem(
    private val showVideos: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val selection: SnapshotStateMap<Int, Video>,
    private val viewModel: ZeusAppViewModel,
    private val selectionMode: Boolean,
    private val onSelect: (Video?) -> Unit,
    private val headerState: State<*>,
    private val onAction: () -> Unit,
    private val selectedState: MutableState<Boolean>,
) : (TvLazyListItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: TvLazyListItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title: String
            if (showVideos) {
                title = p4.d_2.z(composer, 347046178, R.string.videos, composer, false)
            } else {
                // When showVideos is false, an empty replace group is still opened and closed, so
                // this branch has a group of its own in the composition.
                composer.startReplaceGroup(-2126429760)
                composer.endReplaceGroup()
                title = ""
            }

            val trailing = q1.c_2.e(
                1182370351,
                VideosHeaderActions(
                    expandedState as i1.a1<Any?>, selection as t1.s_2<*, *>, viewModel, selectionMode,
                    kp.k_2 { onSelect(it as Video?) }, headerState as i1.p2_2<Any?>, kp.a_2 { onAction() },
                    selectedState as i1.a1<Any?>,
                ),
                composer,
            )
            // The trailing lambda runs the built content with the current composer and no changed
            // flags.
            SectionHeader(title, null) { trailing.invoke(null, composer, 0) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
