/*
 * Renders one row of a lazy list, and kind picks the row type: 0 shows a PlaybackSpeed option, and
 * any other value shows a FolderWithBookmarks entry. The untyped fields onSelect, owner and
 * callback are cast separately in each branch, so they must hold the types that branch expects or
 * the casts throw. Both branches follow the same path: fold the scope and index change bits into
 * dirty, then either run the body or skip the group, and cache click actions in the composer so
 * they are rebuilt only when their inputs change.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.bookmarks.TabEventsHandler
import app.bookmarks.ui.DeleteFolderDialog
import app.ui5.ContentLambda2
import app.db.entity.FolderWithBookmarks
import app.exoplayer.PlaybackSpeed
import app.exoplayer.VideoPlayerViewModel
import app.ui.search.SwitchedAction
import app.sync.BookmarksRep
import app.sync.DefaultFolder
import kotlinx.coroutines.CoroutineScope

class ListItemContent(val items: List<*>, val onSelect: Any?, val owner: Any?, val callback: Any?, val kind: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		when (kind) {
			0 -> {
				val onClick = callback as () -> Unit
				val viewModel = owner as VideoPlayerViewModel
				var dirty = changed
				// When bits 6 are unset, the caller did not report the scope's status, so it is
				// compared here: 4 marks the scope changed and 2 marks it unchanged.
				if ((changed and 6) == 0) {
					dirty = (if (composer.changed(scope)) 4 else 2) or changed
				}
				// The index is handled the same way in bits 0x30, where 32 means changed and 16
				// means unchanged.
				if ((changed and 0x30) == 0) {
					dirty = dirty or if (composer.changed(index)) 32 else 16
				}
				// The body runs unless dirty masked with 0x93 equals 146. For example, changed 0
				// with scope and index both unchanged gives dirty 18, and 18 and 0x93 is 18, not
				// 146, so the row is still composed.
				if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
					val item = items[index] as PlaybackSpeed
					composer.startReplaceGroup(2030424536)
					// The row is marked selected only when this speed equals the value currently
					// held by the State in onSelect.
					val selected = item == (onSelect as State<*>).value
					val fillModifier = androidx.compose.foundation.layout.d_2.a
					val color = c2.u_2.b
					// The cached click action is rebuilt when the view model, the speed's ordinal
					// or onClick changes, or on first composition when the slot still holds
					// Composer.Empty.
					val invalid = composer.changedInstance(viewModel) or composer.changed(item.ordinal) or composer.changed(onClick)
					var onItemClick = composer.rememberedValue()
					if (invalid || onItemClick == Composer.Empty) {
						onItemClick = SwitchedAction(viewModel, item, onClick, 2)
						composer.updateRememberedValue(onItemClick)
					}
					m2.c_2.f(fillModifier, onItemClick as () -> Unit, null, false, selected, color, q1.c_2.e(1722970045, ContentLambda2(3, item), composer), composer, 1769478, 12)
					composer.endReplaceGroup()
				} else {
					composer.skipToGroupEnd()
				}
			}
			else -> {
				val bookmarksRep = callback as BookmarksRep
				val coroutineScope = owner as CoroutineScope
				val onSelectCallback = onSelect as (FolderWithBookmarks) -> Unit
				var dirty = changed
				if ((changed and 6) == 0) {
					dirty = (if (composer.changed(scope)) 4 else 2) or changed
				}
				if ((changed and 0x30) == 0) {
					dirty = dirty or if (composer.changed(index)) 32 else 16
				}
				if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
					val item = items[index] as FolderWithBookmarks
					composer.startReplaceGroup(-1754240886)
					composer.startReplaceGroup(-565857674)
					// Trimming lets a stored name with surrounding spaces still match a
					// DefaultFolder name.
					val name = item.folder.name.trim()
					// Built-in folders are not listed
					if (!DefaultFolder.entries.any { it.folderName == name }) {
						val clickChanged = composer.changed(onSelectCallback) or composer.changedInstance(item)
						var onClick = composer.rememberedValue()
						if (clickChanged || onClick == Composer.Empty) {
							onClick = TabEventsHandler(onSelectCallback, item, 1)
							composer.updateRememberedValue(onClick)
						}
						// Remembered values come from consecutive slots in call order, so these
						// two reads must stay in this order with no other remembered read between
						// them.
						val deleteChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(bookmarksRep) or composer.changedInstance(item)
						var onDeleteAction = composer.rememberedValue()
						if (deleteChanged || onDeleteAction == Composer.Empty) {
							onDeleteAction = SwitchedAction(coroutineScope, bookmarksRep, item, 6)
							composer.updateRememberedValue(onDeleteAction)
						}
						DeleteFolderDialog(null, item, onClick as () -> Unit, false, onDeleteAction as () -> Unit, null, composer, 64, 105)
					}
					// Both groups are closed whether or not the folder row was emitted, matching
					// the two starts above.
					composer.endReplaceGroup()
					composer.endReplaceGroup()
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
