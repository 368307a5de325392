package folders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.ui.graphics.vector.ImageVector
import app.db.entity.BookmarksFolder
import app.sync.BookmarkFolderRequest

/** The home screen's speed-dial folder. */
fun BookmarksFolder.isShortcut() = name == BookmarkFolderRequest.SHORTCUTS.name

/** The folder that holds the subscribed news feeds. */
fun BookmarksFolder.isRssFeed() = name == BookmarkFolderRequest.RSS_FEEDS.name

/** The favorites folder, where a bookmark goes unless another folder is picked. */
fun BookmarksFolder.isBookmarkFolder() = name == BookmarkFolderRequest.FAVORITES.name

/** The icon of a folder of no special kind. */
val FolderIcon: ImageVector get() = Icons.Filled.Folder
