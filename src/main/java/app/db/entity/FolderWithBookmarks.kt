/*
 * Room result that pairs one folder row with all bookmarks whose folder_id equals its id.
 */
package app.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class FolderWithBookmarks(
    @Embedded val folder: BookmarksFolder,
    @Relation(parentColumn = "id", entityColumn = "folder_id")
    val bookmarks: List<Bookmark>
)
