/*
 * Fills a lazy list in a DrawerScope with one header item built from SearchItemContent, then one
 * item per element of the items state, drawn by VideoListItemLambda.
 */
package app.ui.search

import app.browser.LazyListHelpers
import app.compose.ActionWrapper
import app.db.DrawerScope
import androidx.compose.ui.focus.FocusRequester
import app.dispatch.ModelState
import app.main.ZeusAppViewModel
import app.ui.content.IndexedListAccessor
import kotlinx.coroutines.CoroutineScope
import kp.k_2 as Callback2
import kp.a_2 as ClickCallback
import kp.n_2 as Function2
import runtime.MutableState

/** Fills the lazy column: a search header item followed by one item per entry of [items]. */
class LazyListContent(val items: MutableState<List<Any?>>, val listState: ZeusAppViewModel, val expanded: Boolean, val onSelect: Callback2, val onSubmit: Function2, val onAction: ClickCallback, val layoutConfig: FocusRequester, val queryText: MutableState<Any?>, val focusState: MutableState<Any?>, val hasFocus: MutableState<Any?>, val pendingState: MutableState<Any?>, val scrollBehavior: ModelState, val contentPadding: CoroutineScope) : Callback2 {
    override fun invoke(p1: Any?): Any? {
        // The cast throws ClassCastException if the caller passes anything other than a
        // DrawerScope.
        val scope = p1 as DrawerScope
        // Arguments are positional, so queryText fills the slot SearchItemContent names
        // focusState, and focusState fills its queryText slot.
        val headerContent = SearchItemContent(listState, expanded, onSelect, onSubmit, onAction, layoutConfig, queryText, focusState, hasFocus)
        LazyListHelpers.addDialogItem(scope, ActionWrapper(headerContent, true, 758461631))
        // Reading items.value once lets size, key and itemContent share one list even if the state
        // is replaced later; an empty list adds zero items, but the header is still added.
        val list = items.value as List<Any?>
        val size = list.size
        val key = IndexedListAccessor(2, list)
        val itemContent = VideoListItemLambda(list, pendingState, queryText, onSubmit, scrollBehavior, listState, contentPadding, layoutConfig, focusState)
        scope.items(size, null, key, ActionWrapper(itemContent, true, 2039820996))
        return Unit
    }
}
