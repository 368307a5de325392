/*
 * Builds the bookmarks screens. BookmarksScreen shows the folder list and, when asked, a folder
 * picker for the selected folder. FoldersList passes a FolderGraphBuilder to f9.x_2.e with the
 * string "folders". BookmarkFolderItems shows one folder's bookmarks, and two helpers add bookmark
 * rows and choose a folder's title. Each screen function first folds its arguments into a dirty
 * bit set, taking the higher of two bits for an argument when composer.h or composer.g returns
 * true, and then runs either its body or composer.V(). Objects are read with composer.P() and
 * built and stored with composer.m0() only when the slot still equals i1.m_2.a or a relevant input
 * changed. Each function ends by storing a restart object made from its original arguments.
 */
@file:JvmMultifileClass
@file:JvmName("BookmarkComposables")

package app.bookmarks

import app.ui.content.BooleanStateAction
import actions.SelectedFolderEffect
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.mivodex.zeus.R
import app.ui.dialogs.showFolderPicker
import app.browser.LazyListHelpers
import folders.rememberBookmarksViewModel
import i1.a1
import i1.f1_2
import kotlinx.coroutines.CoroutineScope
import app.main.ZeusAppViewModel
import app.db.entity.BookmarksFolder
import app.db.entity.FolderWithBookmarks
import app.sync.BookmarksRep
import screens.FolderItemsRestart
import folders.isBookmarkFolder
import folders.isRssFeed
import folders.isShortcut

/**
 * Built once when this file's class loads and shared by every composition, so it captures no
 * per-screen state. The favorites heading (the file named its group app.ui2.ScreenLambda, kind 4).
 */
val BOOKMARKS_HEADER_LAMBDA = q1.b_2(FavoritesHeaderContent(), false, -271953760)

/**
 * Keeps a coroutine scope, a BookmarksViewModel built from bookmarksRepository, a list state, the
 * first non-favorites folder index and a dialog flag in separate slots, and hands them all to one
 * BookmarksListContent passed to tt.l.f.
 */
fun BookmarksScreen(
    mainViewModel: ZeusAppViewModel,
    onItemClicked: (Any?) -> Unit,
    openBookmark: (Any?) -> Unit,
    newFolderClicked: () -> Unit,
    showNewFolder: Boolean,
    composer: i1.r_2,
    changed: Int
) {
    composer.d0(24345843)
    // Bit flags recording which arguments changed since the last composition
    val dirty = changed or (if (composer.h(mainViewModel)) 4 else 2) or (if (composer.h(onItemClicked)) 32 else 16) or
        (if (composer.h(openBookmark)) 256 else 128) or (if (composer.h(newFolderClicked)) 2048 else 1024) or
        (if (composer.g(showNewFolder)) 16384 else 8192) or (if (composer.h(null)) 131072 else 65536)
    // Each argument adds a low bit (2, 16, 128, 1024, 8192, 65536) or a high bit (4, 32, 256,
    // 2048, 16384, 131072). The mask 0x92493 keeps only the low bits plus 1 and 0x80000, and
    // 0x80000 can come only from changed. With changed = 0 the test against 599186 (0x92492) is
    // therefore true, so the body runs.
    if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        m2.c_2.b("Bookmarks", composer, 6)
        // The scope is created only on the first pass, while the slot still holds the empty
        // marker, and later passes reuse that same object.
        var scopeValue = composer.P()
        val empty = i1.m_2.a
        if (scopeValue === empty) {
            scopeValue = i1.b_2.o(composer)
            composer.m0(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val bookmarksRep = mainViewModel.bookmarksRepository
        val viewModel = rememberBookmarksViewModel(bookmarksRep, coroutineScope, composer)
        // Read only so a change recomposes the list. The file collected preferences.enabledFlow(); the
        // one other "enabledFlow" of the app's preferences (AutoWhitelistChecker's) is the app lock
        // switch, AppPrefs.appLock, whose Compose state this reads in place of the flow.
        val preferenceValue = mainViewModel.rawAppPrefs.appLock.value
        // The list state starts as an empty list and is created once. SelectedFolderEffect and
        // BookmarksListContent receive this same object.
        var listValue = composer.P()
        if (listValue === empty) {
            listValue = i1.b_2.x(emptyList<Any?>())
            composer.m0(listValue)
        }
        val bookmarksState = listValue as a1<List<*>>
        val selectedFolder = viewModel.selectedFolder
        val folderList = viewModel.folders
        val selected = selectedFolder.value
        val effectChanged = composer.h(viewModel) or composer.h(coroutineScope) or composer.h(bookmarksRep)
        var effect = composer.P()
        // The effect is rebuilt when composer.h flags viewModel, coroutineScope or bookmarksRep.
        // Otherwise the stored instance is reused.
        if (effectChanged || effect === empty) {
            effect = SelectedFolderEffect(viewModel, coroutineScope, bookmarksRep, bookmarksState, null)
            composer.m0(effect)
        }
        i1.b_2.g(composer, selected, effect as suspend CoroutineScope.() -> Unit)
        val foldersChanged = composer.f(folderList.value as List<*>)
        var indexValue = composer.P()
        // The index is recomputed only when the folder list changes. For example, folders
        // [favorites, Work, News] give 1, and a list holding only favorites folders gives -1.
        if (foldersChanged || indexValue === empty) {
            // Index of the first folder that is not the favorites folder, or -1
            val firstIndex = f1_2(
                (folderList.value as List<FolderWithBookmarks>).indexOfFirst { !it.folder.isBookmarkFolder() }
            )
            composer.m0(firstIndex)
            indexValue = firstIndex
        }
        val firstFolderIndex = indexValue as f1_2
        val focusManager = composer.j(v2.p1_2.i) as a2.j_2
        val context = composer.j(AndroidCompositionLocals_androidKt.b)
        var dialogValue = composer.P()
        if (dialogValue === empty) {
            dialogValue = i1.b_2.x(false)
            composer.m0(dialogValue)
        }
        val showDialog = dialogValue as a1<Boolean>
        // Each mask picks one argument's bits: 0xe000 is showNewFolder, 0x1c00 is
        // newFolderClicked, 0x70000 is the null slot, 0x70 is onItemClicked and 0x380 is
        // openBookmark. Any match, or a change in viewModel, the index holder, scope, repository,
        // app lock value or context, builds a new content object.
        val contentChanged = ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048) or
            ((0x70000 and dirty) == 131072) or composer.h(viewModel) or composer.f(firstFolderIndex) or
            ((dirty and 0x70) == 32) or composer.h(coroutineScope) or composer.h(bookmarksRep) or
            composer.g(preferenceValue) or composer.h(context) or ((dirty and 0x380) == 256)
        var content = composer.P()
        if (contentChanged || content === empty) {
            content = BookmarksListContent(
                viewModel, bookmarksState, coroutineScope, bookmarksRep, openBookmark,
                showNewFolder, newFolderClicked, showDialog, firstFolderIndex, onItemClicked
            )
            composer.m0(content)
        }
        tt.l.f(null, null, null, null, null, null, false, content as (Any?) -> Unit, composer, 0, 255)
        // The picker appears only while both the dialog flag is set and a folder is selected.
        // Clearing either one drops it on the next pass.
        if (showDialog.value && selectedFolder.value != null) {
            composer.b0(-556656173)
            // The !! holds because the condition above has just checked that selectedFolder.value
            // is not null.
            val selectedValue = selectedFolder.value!! as FolderWithBookmarks
            val folder = selectedValue.folder
            var dismissValue = composer.P()
            if (dismissValue === empty) {
                // The dismiss action wraps showDialog with argument 4. It is built once and
                // reused, so the picker receives the same object on every pass.
                dismissValue = BooleanStateAction(showDialog, 4)
                composer.m0(dismissValue)
            }
            showFolderPicker(
                null, null, true, folder, bookmarksRep, dismissValue as () -> Unit, composer, 233856, 3
            )
            composer.p(false)
        } else {
            // This arm makes the same b0/p(false) pair as the other arm, with its own constant and
            // nothing in between.
            composer.b0(-556377297)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart object gets the caller's changed value, not dirty, together with the same
        // five arguments.
        restartScope.d = BookmarksScreenRestart(
            mainViewModel, onItemClicked, openBookmark, newFolderClicked, showNewFolder, changed, 0
        )
    }
}

/**
 * Hosts the folder screens. A selected-folder state that starts as null is created once and shared
 * with the FolderGraphBuilder.
 */
fun FoldersList(
    mainViewModel: ZeusAppViewModel,
    openBookmark: (Any?) -> Unit,
    showNewFolder: Boolean,
    composer: i1.r_2,
    changed: Int
) {
    composer.d0(1980400032)
    // The mainViewModel bits are added only when changed has neither 2 nor 4, and 0xc00 is always
    // set. The mask 0x493 therefore matches 1170 only when changed carries 0x80 and the low bits
    // 0x2 and 0x10 are present, for example when composer.h is false for both arguments.
    val dirty = (if ((changed and 6) == 0) changed or (if (composer.h(mainViewModel)) 4 else 2) else changed) or
        (if (composer.h(openBookmark)) 32 else 16) or 0xc00
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val navController = du.b_2.J(arrayOf<o8.l0_2>(), composer)
        var selectedValue = composer.P()
        val empty = i1.m_2.a
        if (selectedValue === empty) {
            selectedValue = i1.b_2.x(null)
            composer.m0(selectedValue)
        }
        val selectedFolder = selectedValue as a1<Any?>
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
        // The graph is rebuilt when mainViewModel, navController, openBookmark (0x70 == 32) or
        // showNewFolder changes.
        val graphChanged = composer.h(mainViewModel) or composer.h(navController) or ((dirty and 0x70) == 32) or
            composer.g(showNewFolder)
        var graph = composer.P()
        if (graphChanged || graph === empty) {
            // showNewFolder has no dirty bits of its own, so its change is caught only by
            // composer.g here.
            val builder = FolderGraphBuilder(mainViewModel, navController, openBookmark, selectedFolder, showNewFolder)
            composer.m0(builder)
            graph = builder
        }
        f9.x_2.e(navController, "folders", fillMaxSize, null, null, null, null, null, graph as (Any?) -> Unit, composer, 384)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = FoldersListRestart(mainViewModel, openBookmark, showNewFolder, changed, 0)
    }
}

/**
 * Shows one folder's bookmarks with a title, a close-menu action and a folder picker. The folder
 * picker opens with false as its third argument, where BookmarksScreen passes true.
 */
fun BookmarkFolderItems(
    changed: Int,
    bookmarksRep: BookmarksRep,
    composer: i1.r_2,
    goBack: () -> Unit,
    openBookmark: (Any?) -> Unit,
    folder: BookmarksFolder
) {
    composer.d0(-630104752)
    val dirty = changed or (if (composer.h(folder)) 4 else 2) or (if (composer.h(bookmarksRep)) 32 else 16) or
        (if (composer.h(openBookmark)) 256 else 128) or (if (composer.h(goBack)) 2048 else 1024)
    // Four arguments give low bits 2, 16, 128 and 1024. If composer.h is false for all four and
    // bit 1 is clear, the masked value is 1170, the test is false and composer.V() runs instead.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        m2.c_2.b("BookmarkFolderItems", composer, 6)
        // observeFolder(folder.id) is passed with an empty list. The value read from the result
        // feeds both composer.h(bookmarks) and FolderBookmarksContent.
        val bookmarks = i1.b_2.m(
            bookmarksRep.observeFolder(folder.id), emptyList<Any?>(), null, composer, 48, 2
        ).value
        val focusManager = composer.j(v2.p1_2.i) as a2.j_2
        var indexValue = composer.P()
        val empty = i1.m_2.a
        if (indexValue === empty) {
            indexValue = f1_2(0)
            composer.m0(indexValue)
        }
        val focusedIndex = indexValue as f1_2
        var dialogValue = composer.P()
        if (dialogValue === empty) {
            dialogValue = i1.b_2.x(false)
            composer.m0(dialogValue)
        }
        val showDialog = dialogValue as a1<Boolean>
        val context = composer.j(AndroidCompositionLocals_androidKt.b)
        var menuValue = composer.P()
        if (menuValue === empty) {
            menuValue = i1.b_2.x(false)
            composer.m0(menuValue)
        }
        val menuState = menuValue as a1<Boolean>
        var closeMenuValue = composer.P()
        if (closeMenuValue === empty) {
            // closeMenu wraps menuState with argument 1. Both are created once, so
            // FolderBookmarksContent always gets the same action.
            closeMenuValue = BooleanStateAction(menuState, 1)
            composer.m0(closeMenuValue)
        }
        val closeMenu = closeMenuValue as () -> Unit
        var scopeValue = composer.P()
        if (scopeValue === empty) {
            scopeValue = i1.b_2.o(composer)
            composer.m0(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val title: String
        // A shortcuts folder shows the shortcuts string resource, and any other folder shows
        // folder.name. The else arm makes only the b0/p(false) pair.
        if (folder.isShortcut()) {
            title = p4.d_2.z(composer, 1852296347, R.string.shortcuts, composer, false)
        } else {
            composer.b0(1852355991)
            composer.p(false)
            title = folder.name
        }
        val titleChanged = ((dirty and 0x1c00) == 2048) or composer.f(title) or composer.h(coroutineScope)
        // Each argument counts as changed either by its high bit or, when bit 8 or 0x40 is set, by
        // a fresh composer.h check. For example, dirty with 4 in the 0xe group forces a rebuild
        // without calling composer.h(folder).
        val contentChanged = ((dirty and 0xe) == 4 || ((dirty and 0x8) != 0 && composer.h(folder))) or titleChanged or
            ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.h(bookmarksRep))) or composer.h(bookmarks) or
            ((dirty and 0x380) == 256)
        var content = composer.P()
        if (contentChanged || content === empty) {
            content = FolderBookmarksContent(
                coroutineScope, bookmarksRep, bookmarks, closeMenu, openBookmark, title, goBack, showDialog
            )
            composer.m0(content)
        }
        tt.l.f(null, null, null, null, null, null, false, content as (Any?) -> Unit, composer, 0, 255)
        if (showDialog.value) {
            composer.b0(1854136972)
            var dismissValue = composer.P()
            if (dismissValue === empty) {
                dismissValue = BooleanStateAction(showDialog, 3)
                composer.m0(dismissValue)
            }
            val dismiss = dismissValue as () -> Unit
            // Shifting by 9 moves each 3-bit group up three slots. folder's bits (0xe) land in
            // 0x1c00 and bookmarksRep's bits (0x70) land in 0xe000, the groups for the fourth and
            // fifth call arguments. For example, folder bit 4 becomes 0x800.
            val shifted = dirty shl 9
            showFolderPicker(
                null, null, false, folder, bookmarksRep, dismiss, composer,
                (shifted and 0x1c00) or 0x39000 or (shifted and 0xe000), 7
            )
            composer.p(false)
        } else {
            composer.b0(1854358002)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart object takes the arguments in a different order than this function's
        // parameters, with 1 as its last value.
        restartScope.d = FolderItemsRestart(folder, bookmarksRep, openBookmark, goBack, changed, 1)
    }
}

/**
 * Adds one section whose size is bookmarks.size. BookmarkKey and BookmarkRowContent are built over
 * the same list, so an empty list gives a section of size 0.
 */
fun i0.g_2.BookmarkItems(
    coroutineScope: CoroutineScope,
    bookmarksRepository: BookmarksRep,
    bookmarks: List<*>,
    shouldFocus: () -> Boolean,
    openBookmark: (Any?) -> Unit
) {
    val size = bookmarks.size
    val key = BookmarkKey(bookmarks)
    val itemContent = BookmarkRowContent(bookmarks, shouldFocus, bookmarksRepository, openBookmark, coroutineScope)

    LazyListHelpers.addSection(this, size, key, q1.b_2(itemContent, true, -160253920), 4)
}

/**
 * Checks run in order: shortcut, then favorites, then RSS. A folder matching more than one gets
 * the first matching string, and any other folder keeps its own name.
 */
fun BookmarksFolder.folderTitle(composer: i1.r_2): String {
    if (isShortcut()) {
        return p4.d_2.z(composer, 2024489162, R.string.shortcuts, composer, false)
    }
    if (isBookmarkFolder()) {
        return p4.d_2.z(composer, 2024565546, R.string.favorites, composer, false)
    }
    if (isRssFeed()) {
        return p4.d_2.z(composer, 2024640938, R.string.rss_feeds, composer, false)
    }
    composer.b0(2024699373)
    composer.p(false)
    return name
}
