/*
 * Renders one library section as a VideosList, with kind choosing favorites (0), downloads (1) or
 * last watched (any other value). Each branch resolves its label and icon, passes the keys of the
 * shared selection map and the current value of state, and reuses a remembered LibraryVideoLists
 * loader. Item clicks arrive untyped and are cast back to Video before they reach onClick or
 * onLongClick.
 */
package app.browse.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.ui.search.LibraryVideoLists
import kotlinx.coroutines.flow.Flow
import app.db.entity.Video
import app.main.ZeusAppViewModel
import com.mivodex.zeus.R

class LibrarySectionItem(
    private val selection: SnapshotStateMap<Int, Video>,
    private val state: MutableState<Boolean>,
    private val viewModel: ZeusAppViewModel,
    private val onClick: (Video) -> Unit,
    private val onLongClick: (Video) -> Unit,
    private val kind: Int,
) : (TvLazyListItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: TvLazyListItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The three branches differ only in label, icon and the LibraryVideoLists kind passed in.
        // Everything else must stay identical so the sections behave alike.
        when (kind) {
            0 -> { // favorites
                // The body runs unless the changed flags show no input change and skipping is
                // allowed; in that case skipToGroupEnd keeps the section that was composed before.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val label = com.google.android.gms.internal.measurement.u3_2.S(R.string.favorites, composer)
                    val icon = ok.b_2.z()
                    val selectedIds = selection.keys
                    // Reading state.value here subscribes this item to that state, so a change to
                    // it recomposes the section.
                    val expanded = state.value
                    // changedInstance compares by identity, so only a different view model object
                    // rebuilds the loader, not a change inside the same one.
                    val invalid = composer.changedInstance(viewModel)
                    // The action is kept across recompositions and rebuilt only when the view
                    // model instance changes or nothing has been stored yet. This gives
                    // VideosList the same callback instance each time.
                    var action = composer.rememberedValue()
                    if (invalid || action === Composer.Empty) {
                        action = LibraryVideoLists(viewModel, 13)
                        composer.updateRememberedValue(action)
                    }
                    // Unlike the loader, the click lambdas are created anew on each pass, and an
                    // item that is not a Video makes the cast throw.
                    VideosList(label, icon, action as () -> Flow<List<Any?>>, { onClick(it as Video) }, { onLongClick(it as Video) }, false, expanded, selectedIds)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> { // downloads
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val label = com.google.android.gms.internal.measurement.u3_2.S(R.string.downloads, composer)
                    val icon = f9.x_2.I()
                    val selectedIds = selection.keys
                    val expanded = state.value
                    val invalid = composer.changedInstance(viewModel)
                    var action = composer.rememberedValue()
                    if (invalid || action === Composer.Empty) {
                        // kind is fixed per instance, so a given item always takes this branch,
                        // and its remembered slot only ever holds the downloads loader.
                        action = LibraryVideoLists(viewModel, 12)
                        composer.updateRememberedValue(action)
                    }
                    VideosList(label, icon, action as () -> Flow<List<Any?>>, { onClick(it as Video) }, { onLongClick(it as Video) }, false, expanded, selectedIds)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> { // last watched
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val label = com.google.android.gms.internal.measurement.u3_2.S(R.string.last_watched, composer)
                    val icon = com.google.android.gms.internal.play_billing.o1_2.x()
                    val selectedIds = selection.keys
                    val expanded = state.value
                    val invalid = composer.changedInstance(viewModel)
                    var action = composer.rememberedValue()
                    if (invalid || action === Composer.Empty) {
                        action = LibraryVideoLists(viewModel, 14)
                        composer.updateRememberedValue(action)
                    }
                    VideosList(label, icon, action as () -> Flow<List<Any?>>, { onClick(it as Video) }, { onLongClick(it as Video) }, false, expanded, selectedIds)
                } else {
                    // Skipping leaves the section as it was last composed, including its loader
                    // and click handlers.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
