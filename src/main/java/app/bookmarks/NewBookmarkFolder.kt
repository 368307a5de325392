@file:JvmMultifileClass
@file:JvmName("BookmarkComposables")

package app.bookmarks

import app.browser.LazyListHelpers
import app.sync.BookmarksRep
import app.compose.ActionWrapper
import kotlinx.coroutines.CoroutineScope

// The new-folder screen of the bookmarks composables (BookmarkComposables.kt), in its own file so
// the route that shows it (RouteContent) does not wait on the bookmarks screens. Its form model is
// the editor's EditorState (scope, repository, onSaved), which the file named FolderFormModel.

fun NewBookmarkFolder(
    changed: Int,
    bookmarksRep: BookmarksRep,
    composer: i1.r_2,
    goBack: () -> Unit
) {
    composer.d0(1928575208)
    val dirty = (if (composer.h(bookmarksRep)) 4 else 2) or changed or (if (composer.h(goBack)) 32 else 16)
    // 0x13 keeps bits 0, 1 and 4. 18 is 2 + 16, the low values of bookmarksRep and goBack.
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        m2.c_2.b("NewBookmarkFolder", composer, 6)
        val goBackBits = dirty and 0x70
        val goBackChanged = goBackBits == 32
        var savedValue = composer.P()
        val empty = i1.m_2.a
        // The saved callback (ActionWrapper kind 3 runs goBack) captures goBack, so it is rebuilt whenever goBack's bits read 32.
        if (goBackChanged || savedValue === empty) {
            savedValue = ActionWrapper(3, goBack)
            composer.m0(savedValue)
        }
        val folderModel = rememberFolderModel(bookmarksRep, savedValue as kp.a_2, composer)
        val modifier: v1.p_2 = androidx.compose.foundation.a_2.g(v1.m_2.f)
        // The content captures folderModel and goBack, and it is rebuilt when either changes.
        val contentChanged = composer.h(folderModel) or goBackChanged
        var content = composer.P()
        if (contentChanged || content === empty) {
            content = DrawerCallbackLambda(folderModel, 4)
            composer.m0(content)
        }
        tt.l.f(modifier, null, null, null, null, null, false, content as (Any?) -> Unit, composer, 6, 254)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = NewBookmarkFolderRestart(bookmarksRep, goBack, changed)
    }
}

fun i0.g_2.addNewFolderItems(model: EditorState) {
    // One focusRequester is shared by the name item and the save item. A new one is created on
    // every call.
    val focusRequester = a2.v_2()
    val nameItem = EditorItemContent(focusRequester, model, 0)
    LazyListHelpers.addDialogItem(this, q1.b_2(nameItem, true, -1437145157))
    val saveItem = EditorItemContent(focusRequester, model, 1)
    LazyListHelpers.addDialogItem(this, q1.b_2(saveItem, true, 793235236))
}

fun rememberFolderModel(
    bookmarksRep: BookmarksRep,
    onSaved: kp.a_2,
    composer: i1.r_2
): EditorState {
    var scopeValue = composer.P()
    val empty = i1.m_2.a
    if (scopeValue === empty) {
        scopeValue = i1.b_2.o(composer)
        composer.m0(scopeValue)
    }
    val coroutineScope = scopeValue as CoroutineScope
    var modelValue = composer.P()
    // Built once with the first coroutineScope, bookmarksRep and onSaved. Arguments passed on
    // later passes never reach it.
    if (modelValue === empty) {
        modelValue = EditorState(coroutineScope, bookmarksRep, onSaved)
        composer.m0(modelValue)
    }
    return modelValue as EditorState
}
