package utils

import app.db.entity.BookmarksFolder
import folders.isBookmarkFolder
import folders.isRssFeed
import folders.isShortcut

// Which folders a user may not edit or delete (the folder row of app.ui.tv.BookmarkDialogsKt
// offers no actions for them). Written from that caller over the built-in folders of
// folders/FolderKinds.kt.

/** The root folder: favorites, where a bookmark goes unless another folder is picked. */
fun isRootFolder(folder: BookmarksFolder) = folder.isBookmarkFolder()

/** The app's own folders: the home screen's shortcuts and the subscribed news feeds. */
fun isSystemFolder(folder: BookmarksFolder) = folder.isShortcut() || folder.isRssFeed()
