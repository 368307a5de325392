/*
 * Builds the lazy-list contents for the bookmark folder list and the entry list, and the
 * transition spec that animates navigation between back-stack entries. The list builders only
 * register items into the TvLazyListScope they are invoked on. The transition spec reads and
 * updates a shared map of z-indices keyed by entry id, so each transition starts from the value
 * the previous one stored for its initial entry.
 */
package app.ui.dialogs

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.tv.foundation.lazy.list.TvLazyListScope
import androidx.tv.foundation.lazy.list.items
import bookmarklist.EntryRow
import bookmarklist.bookmarkItems
import core.ItemController
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import focus.FocusHandle
import headers.FolderHeader
import headers.ListHeader
import keys.entryKey
import kotlinx.coroutines.CoroutineScope
import menu.ItemMenu
import app.sync.BookmarksRep

/**
 * Items are added in the order header, bookmarks, then an empty-state item. That last item is
 * always added and draws text only when bookmarks is empty.
 */
fun folderListContent(
    repo: BookmarksRep,
    scope: CoroutineScope,
    headerState: MutableState<Boolean>,
    bookmarks: List<Bookmark>,
    onBack: () -> Unit,
    onOpen: (Bookmark) -> Unit,
    folder: BookmarksFolder,
): TvLazyListScope.() -> Unit = {
    item { FolderHeader(folder, headerState) }
    bookmarkItems(scope, repo, bookmarks, onBack, onOpen)
    item(content = emptyStateContent(bookmarks))
}

/**
 * Reads entries.value while building the list, so putting a new list into that state rebuilds the
 * items. entryKey must give each entry a key that is unique within the list.
 */
fun entryListContent(
    entries: MutableState<List<Any>>,
    onBack: () -> Unit,
    controller: ItemController,
    onOpen: (Any) -> Unit,
    scope: CoroutineScope,
    itemMenu: ItemMenu,
    focusHandle: FocusHandle,
): TvLazyListScope.() -> Unit = {
    item { ListHeader(onBack) }
    val value = entries.value
    items(value, key = { entryKey(it) }) { entry ->
        EntryRow(entry, controller, onOpen, scope, itemMenu, focusHandle)
    }
}

// Entries pushed on top get a higher z-index than the one they replace, popped ones a lower one.
fun backStackTransitionSpec(
    zIndices: MutableObjectFloatMap<String>,
    composeNavigator: ComposeNavigator,
    finalEnter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    finalExit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    sizeTransform: AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?,
    visibleEntries: State<List<NavBackStackEntry>>,
    inPredictiveBack: MutableState<Boolean>,
): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ContentTransform = {
    if (visibleEntries.value.contains(initialState)) {
        // An entry seen for the first time starts at 0.
        var zIndex = zIndices.getOrPut(initialState.id) { 0f }
        // Moving to the same entry keeps its z-index.
        if (targetState.id != initialState.id) {
            // A push adds 1, and a pop or a predictive back subtracts 1. Pushing from 0 gives 1,
            // and popping back from that 1 gives 0.
            if (!composeNavigator.isPop.value && !inPredictiveBack.value) {
                zIndex += 1f
            } else {
                zIndex -= 1f
            }
        }
        zIndices[targetState.id] = zIndex
        ContentTransform(finalEnter(this), finalExit(this), zIndex, sizeTransform(this))
    } else {
        // When the initial entry is no longer visible, the change is shown without any animation.
        EnterTransition.None togetherWith ExitTransition.None
    }
}
