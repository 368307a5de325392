/*
 * Renders bookmark and folder rows for a TV list, each with a trailing button that toggles a row
 * of action icons, and with edit or confirm dialogs composed after the row. The bookmark row keeps
 * its own copy of the bookmark so saved edits show at once. It also has a move mode in which the
 * up and down direction keys call the caller's reorder callbacks. The folder row shows its actions
 * only while focused and never for root or system folders. The overloads taking a defaults bit
 * mask turn set bits into parameter defaults and call the composable versions, and a remember
 * helper keeps one BookmarksViewModel across recompositions.
 */
@file:JvmName("BookmarkDialogsKt")
package app.ui.tv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import com.mivodex.zeus.R
import components.SelectableListItem
import dialogs.ConfirmDialog
import app.ui.dialogs.showEditBookmark
import kotlinx.coroutines.CoroutineScope
import app.db.entity.Bookmark
import app.db.entity.FolderWithBookmarks
import app.sync.BookmarksRep
import utils.isRootFolder
import utils.isSystemFolder

// Bookmark row with reorder arrows, an action menu and edit/delete dialogs.
@Composable
fun BookmarkItem(
    bookmarksRepository: BookmarksRep,
    bookmark: Bookmark,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onOpen: () -> Unit,
    onDelete: (() -> Unit)?,
    onMoveUp: (() -> Unit)? = null,
    onMoveDown: (() -> Unit)? = null,
    onMoveToFolder: (() -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)?,
    compact: Boolean = false,
) {
    // Seeded from the bookmark parameter only on first composition, because remember has no key;
    // after that, the title and URL come from results saved in the edit dialog, not from later
    // values of the parameter.
    var currentBookmark by remember {
        mutableStateOf(bookmark)
    }
    var showEditDialog by remember {
        mutableStateOf(false)
    }
    var deleteConfirm by remember {
        mutableStateOf(false)
    }
    var menuVisible by remember {
        mutableStateOf(false)
    }
    // Toggled by the Menu icon in the action row; while true, arrows appear above and below the
    // row and the direction keys reorder instead of moving focus.
    var moveMode by remember {
        mutableStateOf(false)
    }
    Column {
        AnimatedVisibility(moveMode, Modifier.align(Alignment.CenterHorizontally)) {
            Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
        }
        SelectableListItem(
            modifier = modifier.onPreviewKeyEvent { event ->
                // While in move mode the up and down keys reorder the bookmark
                when {
                    // Returning false leaves the event to normal focus navigation, so key-up
                    // events and every key outside move mode behave as usual.
                    !moveMode || event.type != KeyEventType.KeyDown -> false
                    // Returning true consumes the key, so focus does not also jump to the
                    // neighbouring row; if onMoveUp is null, the key falls to else and moves focus
                    // normally.
                    event.key == Key.DirectionUp && onMoveUp != null -> {
                        onMoveUp()
                        true
                    }
                    event.key == Key.DirectionDown && onMoveDown != null -> {
                        onMoveDown()
                        true
                    }
                    else -> false
                }
            },
            onClick = onOpen,
            selected = selected,
            headlineContent = {
                Text(currentBookmark.title, maxLines = if (compact) 1 else 2)
            },
            supportingContent = {
                if (!compact) {
                    Text(currentBookmark.url, maxLines = 1)
                }
            },
            leadingContent = {
                Icon(Icons.Default.Star, contentDescription = currentBookmark.title)
            },
            trailingContent = {
                Row {
                    // The action icons exist only while menuVisible is true; the MoreVert button
                    // below toggles it, and losing focus clears it.
                    if (menuVisible) {
                        IconButton(onClick = {
                            menuVisible = false
                            showEditDialog = true
                        }) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                        // The delete icon only opens the confirmation; the actual delete runs from
                        // the dialog's confirm callback.
                        if (onDelete != null) {
                            IconButton(onClick = {
                                menuVisible = false
                                deleteConfirm = true
                            }) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                        // One direction callback is enough, so a row with only onMoveDown still
                        // gets the move toggle, and in move mode only the down key is consumed.
                        if (onMoveUp != null || onMoveDown != null) {
                            IconButton(onClick = {
                                menuVisible = false
                                moveMode = !moveMode
                            }) {
                                Icon(Icons.Default.Menu, contentDescription = null)
                            }
                        }
                        // The row only hides its menu; choosing the target folder is left to the
                        // caller's callback.
                        if (onMoveToFolder != null) {
                            IconButton(onClick = {
                                menuVisible = false
                                onMoveToFolder()
                            }) {
                                Icon(Icons.Default.ArrowForward, contentDescription = null)
                            }
                        }
                    }
                    IconButton(onClick = { menuVisible = !menuVisible }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                }
            },
            onFocusChange = { focused ->
                onFocusChange?.invoke(focused)
                if (!focused) menuVisible = false
            },
            focusedScale = 1.0f,
            pressedScale = 1.0f,
            dense = false,
        )
        AnimatedVisibility(moveMode, Modifier.align(Alignment.CenterHorizontally)) {
            Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
        }
    }
    // The edit dialog takes precedence, so the delete confirmation is composed only while no edit
    // is open. The last callback replaces currentBookmark with the saved bookmark, and the first
    // one clears the flag.
    if (showEditDialog) {
        showEditBookmark(
            currentBookmark,
            bookmarksRepository,
            { showEditDialog = false },
            { currentBookmark = it },
        )
    } else if (deleteConfirm) {
        // Dismiss only clears the flag. Confirm clears it before calling onDelete, so the dialog
        // is gone even if the callback removes this row. deleteConfirm is set only by the delete
        // icon, which exists only when onDelete is non-null.
        ConfirmDialog(
            { deleteConfirm = false },
            {
                deleteConfirm = false
                onDelete?.invoke()
            },
        )
    }
}

/**
 * BookmarkItem in the lowered form its R8 callers use (repository, bookmark, modifier, selected,
 * onOpen, onDelete, onMoveUp, onMoveDown, onMoveToFolder, onFocusChange, compact, composer,
 * changed, changed1, defaults): bits 4, 8, 64, 128, 256 and 1024 of defaults leave modifier,
 * selected, the move callbacks and compact at their defaults.
 */
@Suppress("UNCHECKED_CAST")
fun BookmarkItem(
    bookmarksRepository: BookmarksRep,
    bookmark: Bookmark,
    modifier: Modifier?,
    selected: Boolean,
    onOpen: () -> Any?,
    onDelete: (() -> Any?)?,
    onMoveUp: (() -> Any?)?,
    onMoveDown: (() -> Any?)?,
    onMoveToFolder: (() -> Any?)?,
    onFocusChange: ((Any?) -> Any?)?,
    compact: Boolean,
    composer: i1.r_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.d0(-1238466531)
    // With defaults = 1028 (bits 4 and 1024), modifier becomes Modifier and compact becomes false,
    // while every other argument passes through. When bit 4 is clear, modifier must be non-null,
    // or the !! throws. The callbacks are cast to Unit-returning types, and changed and changed1
    // are not read.
    BookmarkItem(
        bookmarksRepository, bookmark,
        if (defaults and 4 != 0) Modifier else modifier!!,
        if (defaults and 8 != 0) false else selected,
        onOpen as () -> Unit, onDelete as (() -> Unit)?,
        if (defaults and 64 != 0) null else onMoveUp as (() -> Unit)?,
        if (defaults and 128 != 0) null else onMoveDown as (() -> Unit)?,
        if (defaults and 256 != 0) null else onMoveToFolder as (() -> Unit)?,
        onFocusChange as ((Boolean) -> Unit)?,
        if (defaults and 1024 != 0) false else compact,
    )
    composer.t()
}

// Folder row with an action menu and a delete confirmation dialog.
@Composable
fun DeleteFolderDialog(
    modifier: Modifier = Modifier,
    folder: FolderWithBookmarks,
    onOpen: () -> Unit,
    selected: Boolean = false,
    onDelete: (() -> Unit)?,
    onEdit: (() -> Unit)? = null,
) {
    // Only the folder's own record is used here; the bookmarks it holds are not read by this row.
    val currentFolder = folder.folder
    var menuVisible by remember {
        mutableStateOf(false)
    }
    var deleteConfirm by remember {
        mutableStateOf(false)
    }
    // Root and system folders offer no edit or delete actions
    val isProtected = isRootFolder(currentFolder) || isSystemFolder(currentFolder)
    // Kept locally because the trailing content depends on it; focus changes are not reported to
    // the caller, unlike in the bookmark row.
    var focused by remember {
        mutableStateOf(false)
    }
    SelectableListItem(
        modifier = modifier,
        onClick = onOpen,
        selected = selected,
        headlineContent = {
            Text(folder.folder.name)
        },
        leadingContent = {
            Icon(Icons.Default.List, contentDescription = folder.folder.name)
        },
        trailingContent = {
            if (!isProtected && focused) {
                // Both conditions gate the whole row, so a protected folder never shows MoreVert.
                // That means its delete confirmation can never be opened.
                Row {
                    if (menuVisible) {
                        if (onEdit != null) {
                            IconButton(onClick = {
                                menuVisible = false
                                onEdit()
                            }) {
                                Icon(Icons.Default.Edit, contentDescription = null)
                            }
                        }
                        if (onDelete != null) {
                            IconButton(onClick = {
                                menuVisible = false
                                deleteConfirm = true
                            }) {
                                Icon(Icons.Default.Delete, contentDescription = null)
                            }
                        }
                    }
                    IconButton(onClick = { menuVisible = !menuVisible }) {
                        Icon(Icons.Default.MoreVert, contentDescription = folder.folder.name)
                    }
                }
            }
        },
        onFocusChange = { isFocused ->
            focused = isFocused
            if (!isFocused) menuVisible = false
        },
        focusedScale = 1.0f,
        pressedScale = 1.0f,
    )
    // Same dismiss and confirm order as the bookmark dialog, with a folder-specific question
    // passed as the message.
    if (deleteConfirm) {
        ConfirmDialog(
            { deleteConfirm = false },
            {
                deleteConfirm = false
                onDelete?.invoke()
            },
            stringResource(R.string.ask_delete_folder),
        )
    }
}

/**
 * DeleteFolderDialog in the lowered form its R8 callers use (modifier, folder, onOpen, selected,
 * onDelete, onEdit, composer, changed, defaults): bits 1, 8 and 32 of defaults leave modifier,
 * selected and onEdit at their defaults.
 */
@Suppress("UNCHECKED_CAST")
fun DeleteFolderDialog(
    modifier: Modifier?,
    folder: FolderWithBookmarks,
    onOpen: () -> Any?,
    selected: Boolean,
    onDelete: (() -> Any?)?,
    onEdit: (() -> Any?)?,
    composer: i1.r_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(-470512867)
    // With defaults = 41 (bits 1, 8 and 32), the call gets Modifier, false and null for modifier,
    // selected and onEdit. With bit 1 clear, a null modifier throws at the !!. changed is not
    // read.
    DeleteFolderDialog(
        if (defaults and 1 != 0) Modifier else modifier!!,
        folder,
        onOpen as () -> Unit,
        if (defaults and 8 != 0) false else selected,
        onDelete as (() -> Unit)?,
        if (defaults and 32 != 0) null else onEdit as (() -> Unit)?,
    )
    composer.t()
}

/**
 * remember has no keys, so the view model is built on first composition and reused afterwards; a
 * different repository or coroutine scope passed later is ignored until this call site leaves
 * composition.
 */
@Composable
fun rememberBookmarkState(bookmarksRepository: BookmarksRep, coroutineScope: CoroutineScope): BookmarksViewModel {
    return remember {
        BookmarksViewModel(bookmarksRepository, coroutineScope)
    }
}
