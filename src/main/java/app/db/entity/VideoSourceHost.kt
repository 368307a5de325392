/*
 * Query result row pairing a source host with its number of videos, not a table.
 */
package app.db.entity

import androidx.room.ColumnInfo

data class VideoSourceHost(
    @ColumnInfo(name = "host")
    val host: String,
    @ColumnInfo(name = "videos_count")
    val videosCount: Int
)
