/*
 * Holds the content of two screens in one function object. Each constructor fixes kind and stores
 * its arguments in fields shared by both screens, and invoke dispatches on kind. Kind 0 rebuilds a
 * BookmarksListContent from the stored fields and passes the argument on. Kind 1 treats the
 * argument as an i0.g_2 and adds ten items through LazyListHelpers.addDialogItem in a fixed order.
 * Because the fields are reused, the same field holds a different type depending on kind, and
 * invoke casts it back accordingly.
 */
package app.bookmarks

import android.content.Context
import app.browser.BrowserState
import app.browser.LazyListHelpers
import drawer.NavigationItemLambda
import app.ui.tv.BookmarksViewModel
import i1.a1
import i1.f1_2
import i1.p2_2
import kotlinx.coroutines.CoroutineScope
import app.main.ZeusAppViewModel
import menu.MenuEntryLambda
import menu.MenuItemLambda
import app.sync.BookmarksRep
import screens.DrawerItemLambda
import settings.SettingsItemLambda
import tabmenu.TabItemLambda
import app.webview2.WebTab

// Content of either the bookmarks list (kind 0) or the drawer (kind 1)
class BookmarkScreenContent : (Any?) -> Unit {
    /**
     * 0 selects the bookmarks-list branch, and any other value selects the drawer branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the BookmarksViewModel for kind 0 and the BrowserState for kind 1.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val source: Any?

    @JvmField
    val coroutineScope: CoroutineScope

    /**
     * Holds the BookmarksRep for kind 0 and the Context for kind 1.
     */
    @JvmField
    val environment: Any?

    @JvmField
    val callback: (Any?) -> Unit

    @JvmField
    val flag: Boolean

    @JvmField
    val action: () -> Unit

    /**
     * Both constructors receive an a1<Boolean> but store it under this p2_2<Boolean> type.
     */
    @JvmField
    val dialogState: p2_2<Boolean>

    /**
     * Holds the first folder index for kind 0 and the WebTab for kind 1. navigation holds
     * onItemClicked for kind 0 and the navController for kind 1.
     */
    @JvmField
    val selection: Any?

    @JvmField
    val navigation: Any?

    constructor(
        viewModel: BookmarksViewModel,
        bookmarksState: a1<List<*>>,
        preferenceValue: Boolean,
        coroutineScope: CoroutineScope,
        bookmarksRep: BookmarksRep,
        openBookmark: (Any?) -> Unit,
        showNewFolder: Boolean,
        newFolderClicked: () -> Unit,
        showDialog: a1<Boolean>,
        firstFolderIndex: f1_2,
        onItemClicked: (Any?) -> Unit,
        context: Context
    ) {
        // Only the values listed here are stored. For kind 0, flag holds showNewFolder.
        kind = 0
        owner = viewModel
        source = bookmarksState
        this.coroutineScope = coroutineScope
        environment = bookmarksRep
        callback = openBookmark
        flag = showNewFolder
        action = newFolderClicked
        dialogState = showDialog
        selection = firstFolderIndex
        navigation = onItemClicked
    }

    constructor(
        browserState: BrowserState,
        action: () -> Unit,
        mainViewModel: ZeusAppViewModel,
        callback: (Any?) -> Unit,
        flag: Boolean,
        dialogState: a1<Boolean>,
        context: Context,
        navController: o8.b0_2,
        tab: WebTab,
        coroutineScope: CoroutineScope
    ) {
        kind = 1
        owner = browserState
        this.action = action
        source = mainViewModel
        this.callback = callback
        this.flag = flag
        this.dialogState = dialogState
        environment = context
        navigation = navController
        selection = tab
        this.coroutineScope = coroutineScope
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // A new BookmarksListContent is built on every invoke, from casts that match the kind
            // 0 constructor. A mismatched field would throw a ClassCastException.
            0 -> BookmarksListContent(owner as BookmarksViewModel, source as a1<List<*>>, coroutineScope, environment as BookmarksRep, callback, flag, action, dialogState as a1<Boolean>, selection as f1_2, navigation as (Any?) -> Unit).invoke(p1)
            else -> {
                val browserState = owner as BrowserState
                val mainViewModel = source as ZeusAppViewModel
                val context = environment as Context
                val navController = navigation as o8.b0_2
                val tab = selection as WebTab
                // p1 must be an i0.g_2 here, or the cast throws.
                val scope = p1 as i0.g_2
                val stateItem = DrawerItemLambda(13, browserState, action)
                LazyListHelpers.addDialogItem(scope, q1.b_2(stateItem, true, -569199647))
                val menuItem = MenuItemLambda(mainViewModel, callback, 1)
                LazyListHelpers.addDialogItem(scope, q1.b_2(menuItem, true, 518651210))
                val settingsItem = SettingsItemLambda(flag, dialogState, context, navController, action)
                LazyListHelpers.addDialogItem(scope, q1.b_2(settingsItem, true, -816722519))
                // Navigation items are added in the order 2, 3, 4, then the item built with 1
                // comes ninth, after the two tab items.
                val secondNavigationItem = NavigationItemLambda(navController, 2)
                LazyListHelpers.addDialogItem(scope, q1.b_2(secondNavigationItem, true, 2142871048))
                val thirdNavigationItem = NavigationItemLambda(navController, 3)
                LazyListHelpers.addDialogItem(scope, q1.b_2(thirdNavigationItem, true, 807497319))
                val fourthNavigationItem = NavigationItemLambda(navController, 4)
                LazyListHelpers.addDialogItem(scope, q1.b_2(fourthNavigationItem, true, -527876410))
                val tabItem = TabItemLambda(tab, browserState, mainViewModel, coroutineScope, action, 1)
                LazyListHelpers.addDialogItem(scope, q1.b_2(tabItem, true, -1863250139))
                val tabContextItem = DrawerItemLambda(12, tab, context)
                LazyListHelpers.addDialogItem(scope, q1.b_2(tabContextItem, true, 1096343428))
                val firstNavigationItem = NavigationItemLambda(navController, 1)
                LazyListHelpers.addDialogItem(scope, q1.b_2(firstNavigationItem, true, -239030301))
                val menuEntry = MenuEntryLambda(mainViewModel, 14)
                LazyListHelpers.addDialogItem(scope, q1.b_2(menuEntry, true, -1574404030))
            }
        }
    }
}
