/*
 * Room table of saved bookmarks, where every row belongs to one folder through folder_id. Deleting
 * a folder makes the database delete that folder's bookmarks as well. The index on folder_id
 * serves both that cascade and the lookups of a folder's bookmarks.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A row whose folder_id matches no folder id breaks the foreign key, so the folder must be
 * inserted before its bookmarks.
 */
@Entity(
    tableName        = "bookmarks",
    foreignKeys      = [ForeignKey(
        entity        = BookmarksFolder::class,
        parentColumns = ["id"],
        childColumns  = ["folder_id"],
        onDelete      = ForeignKey.CASCADE
    )],
    indices          = [Index("folder_id")]
)
/**
 * Passing id 0 on insert lets SQLite assign the key. Only position is a var, so a row can be
 * reordered in place before an update.
 */
data class Bookmark(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "folder_id")                              val folderId: Int,
    @ColumnInfo(name = "title")                                  val title: String,
    @ColumnInfo(name = "url")                                    val url: String,
    @ColumnInfo(name = "last_visit_at")                          val lastVisitAt: Date,
    @ColumnInfo(name = "visits")                                 val visits: Int,
    @ColumnInfo(name = "position")                               var position: Int,
    @ColumnInfo(name = "created_at")                             val createdAt: Date,
    @ColumnInfo(name = "updated_at")                             val updatedAt: Date
)
