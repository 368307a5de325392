/*
 * Composes the tab at one index of a lazy list. It marks the tab selected when its tabId matches
 * webView's and passes TabItem two cached actions, built from onClick and onSelect.
 */
package app.browser.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.loading.progress.CursorController
import app.webview2.WebTab

class PageItemContent(val items: MutableState<List<WebTab>>, val webView: WebTab, val spacing: Float, val modifier: CursorController, val enabled: Boolean, val startColor: Long, val endColor: Long, val onClick: (WebTab) -> Unit, val onSelect: (WebTab) -> Unit) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		var dirty = changed
		// Record whether the index argument changed since the last composition
		if ((changed and 0x30) == 0) {
			dirty = dirty or if (composer.changed(index)) 32 else 16
		}
		// Only the index bits are folded into dirty here, so the run-or-skip test masks with 0x91
		// and compares against 144.
		if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
			// The tab is read from the shared state on each call, so index must be below the
			// list's current size.
			val webTab = items.value[index]
			// Keying the group by tabId lets the composer keep this tab's remembered actions with
			// the tab when the list is reordered.
			composer.startMovableGroup(103480091, webTab.tabId)
			val selected = webView.tabId == webTab.tabId
			val onClickChanged = composer.changed(onClick) or composer.changedInstance(webTab)
			var onTabClick = composer.rememberedValue()
			if (onClickChanged || onTabClick == Composer.Empty) {
				onTabClick = CallbackInvoker(onClick, webTab, 0)
				composer.updateRememberedValue(onTabClick)
			}
			val onSelectChanged = composer.changed(onSelect) or composer.changedInstance(webTab)
			// This is the second remembered slot, so its read must stay after onTabClick's.
			var onLongClick = composer.rememberedValue()
			if (onSelectChanged || onLongClick == Composer.Empty) {
				onLongClick = CallbackInvoker(onSelect, webTab, 1)
				composer.updateRememberedValue(onLongClick)
			}
			TabItem(webTab, spacing, modifier, selected, enabled, startColor, endColor, onTabClick as () -> Unit, onLongClick as () -> Unit, composer, 520)
			composer.endMovableGroup()
		} else {
			composer.skipToGroupEnd()
		}
	}
}
