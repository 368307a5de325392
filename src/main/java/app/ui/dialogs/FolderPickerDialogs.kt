@file:JvmName("FolderPickerDialogs")

package app.ui.dialogs

import androidx.compose.foundation.clickable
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
import folders.isRssFeed
import folders.isShortcut
import kotlinx.coroutines.launch
import app.db.entity.BookmarksFolder
import app.sync.BookmarksRep
import app.sync.BookmarkFolderRequest
import ui.BaseDialog as AppDialog
import app.core2.WebUtils

// The folder dialogs (showFolderNameDialog, showFolderPicker, showFolderSelection), moved out of
// app/ui/dialogs/BookmarkDialogs.kt so the bookmarks tab reaches only what it uses.

/**
 * showFolderNameDialog in the lowered form its R8 callers use (folder, repository,
 * onDismissRequest, composer, changed).
 */
fun showFolderNameDialog(
    folder: BookmarksFolder,
    bookmarksRepository: BookmarksRep,
    onDismissRequest: () -> Unit,
    composer: i1.r_2,
    changed: Int,
) {
    composer.d0(1018331575)
    showFolderNameDialog(folder, bookmarksRepository, onDismissRequest)
    composer.t()
}

@Composable
fun showFolderNameDialog(
    folder: BookmarksFolder,
    bookmarksRepository: BookmarksRep,
    onDismissRequest: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val value = remember {
        mutableStateOf(
            folder.name
        )
    }

    // An empty name or the name of a reserved folder is rejected.
    val isNameInvalid = if (value.value.isNotBlank()) {
        // Emptiness is tested on the text without surrounding spaces and the reserved-title match uses the trimmed text.
        // A reserved title with surrounding spaces is therefore still rejected.
        val trimmed = value.value.trim()
        BookmarkFolderRequest.entries.any { it.name == trimmed }
    } else {
        true
    }

    AppDialog(onDismissRequest = onDismissRequest, width = 400.dp) {
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            singleLine = true, value = value.value, onValueChange = { value.value = it },
            label = {
                Text(stringResource(R.string.new_folder_name))
            },
            isError = isNameInvalid
        )

        Button(
            onClick = {
                coroutineScope.launch {
                    // Saves the trimmed name, the same form that was compared against the reserved
                    // titles.
                    bookmarksRepository.updateFolder(
                        folder.copy(name = value.value.trim())
                    )
                    onDismissRequest()
                }
            },
            enabled = !isNameInvalid
        ) {
            Text(stringResource(R.string.bookmark_save))
        }
    }
}

/**
 * showFolderPicker in the lowered form its R8 callers use (title, icon, showActions, startingFolder,
 * repository, onDismissRequest, composer, changed, defaults): bits 1 and 2 of defaults leave the
 * title and the icon at their defaults, bit 4 showActions.
 */
fun showFolderPicker(
    title: String?,
    icon: ImageVector?,
    showActions: Boolean,
    startingFolder: BookmarksFolder,
    bookmarksRepository: BookmarksRep,
    onDismissRequest: () -> Unit,
    composer: i1.r_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(-1563043409)
    showFolderPicker(
        if (defaults and 1 != 0) stringResource(R.string.new_bookmark) else title!!,
        if (defaults and 2 != 0) ja.r_2.w() else icon!!,
        if (defaults and 4 != 0) false else showActions,
        startingFolder, bookmarksRepository, onDismissRequest
    )
    composer.t()
}

@Composable
fun showFolderPicker(
    title: String = stringResource(R.string.new_bookmark),
    icon: ImageVector = ja.r_2.w(),
    showActions: Boolean = false,
    startingFolder: BookmarksFolder,
    bookmarksRepository: BookmarksRep,
    onDismissRequest: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val name = remember {
        mutableStateOf("")
    }
    val folderList = remember {
        mutableStateOf<List<BookmarksFolder>>(emptyList())
    }
    val selectedFolder = remember {
        mutableStateOf(startingFolder)
    }

    // Is null until the LiveData first delivers, and the list is rebuilt from it on every
    // recomposition.
    val allFolders by bookmarksRepository.bookmarksDao.getFolders().observeAsState()
    // Shortcut and RSS feed folders are left out of the selectable folders.
    folderList.value = (allFolders ?: emptyList()).filter {
        !it.isShortcut() && !it.isRssFeed()
    }

    val url = remember {
        // Prefilled with the scheme so only the rest of the address needs typing. Save stays
        // disabled while the URL fails isValidUrl.
        mutableStateOf("https://")
    }
    // Keyed on the URL text, so validity is recomputed on each edit and kept between other
    // recompositions.
    val isUrlInvalid = remember(url.value) {
        mutableStateOf(!WebUtils.isValidWebUrl(url.value, false))
    }
    val showFolderList = remember {
        mutableStateOf(false)
    }

    AppDialog(onDismissRequest = onDismissRequest, width = 400.dp) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = icon, contentDescription = null)
            Text(modifier = Modifier.padding(start = 16.dp), text = title)
        }

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            singleLine = true, value = name.value, onValueChange = { name.value = it },
            label = {
                Text(stringResource(R.string.bookmark_title))
            }
        )

        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(),
            singleLine = true, value = url.value, onValueChange = { url.value = it },
            isError = isUrlInvalid.value
        )

        if (showActions) {
            TextButton(onClick = { showFolderList.value = true }) {
                Text(selectedFolder.value.name)
            }
        }

        Button(
            onClick = {
                coroutineScope.launch {
                    // The title is not validated, so an empty title is passed on as typed.
                    bookmarksRepository.insert(selectedFolder.value.id, url.value, name.value)
                    onDismissRequest()
                }
            },
            enabled = !isUrlInvalid.value
        ) {
            // Reuses the dialog title as the button label.
            Text(title)
        }
    }

    if (showFolderList.value) {
        showFolderSelection(
            selectedFolderId = selectedFolder.value.id,
            folders = folderList.value,
            onDismissRequest = remember {
                {
                    showFolderList.value = false
                }
            },
            onFolderSelected = remember {
                { folder: BookmarksFolder ->
                    selectedFolder.value = folder
                    // Picking a folder also closes the list. The choice is then shown on the
                    // folder button.
                    showFolderList.value = false
                }
            }
        )
    }
}

@Composable
fun showFolderSelection(
    selectedFolderId: Int,
    folders: List<BookmarksFolder>,
    onDismissRequest: () -> Unit,
    onFolderSelected: (BookmarksFolder) -> Unit
) {
    AppDialog(onDismissRequest = onDismissRequest, width = 200.dp) {
        LazyColumn {
            // Row and radio button both report the pick, so tapping either selects the folder.
            items(folders) { folder ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onFolderSelected(folder) }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = folder.id == selectedFolderId,
                        onClick = { onFolderSelected(folder) }
                    )
                    Text(modifier = Modifier.padding(start = 8.dp), text = folder.name)
                }
            }
        }
    }
}
