/*
 * Room table of visited pages, with no foreign keys or indices, so the same url can appear in many
 * rows.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * host and sessionTime are nullable, so an entry may lack either one, while visitedAt is always
 * required.
 */
@Entity(tableName = "history_entries")
data class HistoryEntry(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "title")                           val title: String,
    @ColumnInfo(name = "url")                             val url: String,
    @ColumnInfo(name = "host")                            val host: String?,
    @ColumnInfo(name = "session_time")                    val sessionTime: Long?,
    @ColumnInfo(name = "visited_at")                      val visitedAt: Date
)
