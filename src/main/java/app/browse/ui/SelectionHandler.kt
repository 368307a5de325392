/*
 * Handles selection events over a shared flag and SnapshotStateMap, with the event chosen by kind.
 * Kind 0 takes a Video: it clears all selections if the flag is set, and otherwise adds that video
 * by id and sets the flag. Any other kind reads a DpadEvent and returns whether it handled it.
 */
package app.browse.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.db.entity.Video
import app.core2.DpadEvent
import app.core2.SwipeDirection

class SelectionHandler(
    private val selectedState: MutableState<Boolean>,
    private val selection: SnapshotStateMap<Int, Video>,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        if (kind == 0) {
            val video: Video = item as Video
            if (selectedState.value) {
                selection.clear()
                selectedState.value = false
            } else {
                // put replaces any earlier entry with the same id.
                selection.put(video.id, video)
                selectedState.value = true
            }

            return Unit
        } else {
            // Back leaves selection mode and consumes the event
            val handled: Boolean
            val event = item as DpadEvent
            if (selectedState.value && event.key == SwipeDirection.Back) {
                selectedState.value = false
                selection.clear()
                handled = true
            } else {
                handled = false
            }

            return handled
        }
    }
}
