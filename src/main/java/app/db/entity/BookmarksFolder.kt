/*
 * Room table of bookmark folders, the parent side of the Bookmark foreign key, so removing a
 * folder row also removes every bookmark that points at it.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * No uniqueness or ordering rule is set on name or position.
 */
@Entity(tableName = "bookmarks_folders")
data class BookmarksFolder(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "name")                                val name: String,
    @ColumnInfo(name = "is_private")                          val isPrivate: Boolean,
    @ColumnInfo(name = "position")                            val position: Int,
    @ColumnInfo(name = "created_at")                          val createdAt: Date,
    @ColumnInfo(name = "updated_at")                          val updatedAt: Date
)
