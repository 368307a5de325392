/*
 * Looks up the favorites or shortcuts folder in the repository, then observes that folder by its
 * id.
 */
package app.main

import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep

internal class HomeItemsLoader(
    private val repository: BookmarksRep
) {
    suspend fun loadFavorites() =
        repository.getOrStartLoader(BookmarkFolderRequest.FAVORITES).let { favFolder ->
            repository.observeFolder(favFolder.id)
        }

    /**
     * Same two steps as loadFavorites, for the shortcuts folder.
     */
    suspend fun loadShortcuts() =
        repository.getOrStartLoader(BookmarkFolderRequest.SHORTCUTS).let { shortFolder ->
            repository.observeFolder(shortFolder.id)
        }
}
