/*
 * Compose dialogs for browsing one bookmark folder and for editing a single bookmark. The folder
 * dialog collects the repository's stream for that folder and redraws its list on each emission. A
 * button sets a flag that shows a picker dialog, whose title and icon depend on the folder's kind.
 * The edit dialog keeps title and url as local state seeded from the bookmark. On save it writes a
 * copy through the repository, then reports that copy and dismisses.
 */
@file:JvmName("BookmarkDialogs")

package app.ui.dialogs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import folders.FolderIcon
import folders.isBookmarkFolder
import folders.isRssFeed
import folders.isShortcut
import kotlinx.coroutines.launch
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import app.sync.BookmarksRep
import app.sync.BookmarkFolderRequest
import ui.BaseDialog as AppDialog
import app.core2.WebUtils

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showAddBookmarkMenu(
    bookmarksRepository: BookmarksRep,
    folder: BookmarksFolder,
    openBookmark: (Bookmark) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The stream is keyed by folder.id, and the list renders empty until the first emission
    // arrives because collectAsState starts from emptyList().
    val bookmarks = bookmarksRepository.observeFolder(folder.id).collectAsState(emptyList()).value
    var showActionsDialog by remember { mutableStateOf(false) }
    // Remembering the lambda keeps the same instance across recompositions, so every row's
    // onLongClick receives an unchanged value.
    val showActions: () -> Unit = remember { { showActionsDialog = true } }

    val coroutineScope = rememberCoroutineScope()
    var showNameDialog by remember { mutableStateOf(false) }

    AppDialog(onDismissRequest = onDismissRequest, width = 500.dp) {
        Text(modifier = Modifier.padding(16.dp), text = folder.name)

        LazyColumn {
            items(bookmarks) { bookmark ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .combinedClickable(
                            onClick = { openBookmark(bookmark) },
                            onLongClick = showActions
                        )
                        .padding(16.dp),
                    text = bookmark.title
                )
            }
        }

        // This only flips the flag; the picker itself is composed after AppDialog, outside its
        // content.
        TextButton(onClick = { showNameDialog = true }) {
            Text(stringResource(R.string.new_bookmark))
        }
    }

    // The picker stays in composition while the flag is true, and its onDismissRequest clears the
    // flag to remove it.
    if (showNameDialog) {
        // The shortcut test runs first and the RSS test second, so a folder passing both gets the
        // shortcut title; a folder passing neither gets the bookmark title.
        showFolderPicker(
            title = if (folder.isShortcut()) stringResource(R.string.new_shortcut) else if (
                folder.isRssFeed()) stringResource(R.string.new_rss_feed) else stringResource(R.string.new_bookmark),
            icon = dialogIcon(folder),
            startingFolder = folder,
            bookmarksRepository = bookmarksRepository,
            onDismissRequest = remember {
                {
                    showNameDialog = false
                }
            }
        )
    }
}

/**
 * Kinds are tested in a fixed order: shortcut, then bookmark folder, then RSS feed. The first
 * match wins, and a folder matching none falls back to FolderIcon.
 */
fun dialogIcon(folder: BookmarksFolder): ImageVector = if (folder.isShortcut())
    du.b_2.w()
else if (folder.isBookmarkFolder()) ja.r_2.w()
else if (folder.isRssFeed()) tt.l.C()
else FolderIcon

@Composable
fun showEditBookmark(
    bookmark: Bookmark,
    bookmarksRepository: BookmarksRep,
    onDismissRequest: () -> Unit,
    onUpdated: (Bookmark) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // remember has no key, so both fields are seeded once; if a different bookmark is passed while
    // the dialog stays composed, the fields keep the earlier values.
    var title by remember {
        mutableStateOf(
            bookmark.title
        )
    }

    var url by remember {
        mutableStateOf(
            bookmark.url
        )
    }

    // Only a zero-length title counts as empty: it flags the field as an error and disables the
    // save button, while a title of only spaces still passes.
    val isTitleEmpty = title.isEmpty()

    AppDialog(onDismissRequest = onDismissRequest, width = 400.dp) {
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = title, onValueChange = { title = it },
            label = {
                Text(stringResource(R.string.bookmark_title))
            },
            isError = isTitleEmpty
        )

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = url, onValueChange = { url = it },
            label = {
                Text(stringResource(R.string.bookmark_description))
            }
        )

        Button(
            onClick = {
                coroutineScope.launch {
                    // All three steps run in sequence inside the launched coroutine, so an
                    // exception from updateBookmark skips both onUpdated and the dismissal.
                    // onUpdated receives the same copy that was written.
                    val updated = bookmark.copy(title = title, url = url)
                    bookmarksRepository.updateBookmark(updated)
                    onUpdated(updated)
                    onDismissRequest()
                }
            },
            enabled = !isTitleEmpty
        ) {
            Text(stringResource(R.string.bookmark_save))
        }
    }
}
