/*
 * Fills a lazy list with one item per tab, taking the count from the shared tab state when the
 * builder runs, then adds one trailing item built from modifier, enabled and onDismiss.
 */
package app.browser.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.bookmarks.SectionContentLambda
import app.loading.progress.CursorController
import app.webview2.WebTab

class PageRowContent(val items: MutableState<List<WebTab>>, val webView: WebTab, val spacing: Float, val modifier: CursorController, val enabled: Boolean, val startColor: Long, val endColor: Long, val onClick: (WebTab) -> Unit, val onSelect: (WebTab) -> Unit, val onDismiss: () -> Unit) : Function1<LazyListScope, Unit> {
	override fun invoke(scope: LazyListScope) {
		val count = items.value.size
		// Every item receives the same state object and reads its tab from the current list by
		// index.
		val itemContent = PageItemContent(items, webView, spacing, modifier, enabled, startColor, endColor, onClick, onSelect)
		// One entry per tab, followed by a single trailing item
		ef.c0_2.j(scope, count, null, q1.b_2(itemContent, true, 393403329), 6)
		val trailingContent = SectionContentLambda(modifier, enabled, onDismiss)
		ef.c0_2.h(scope, q1.b_2(trailingContent, true, -1481522518))
	}
}
