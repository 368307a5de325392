/*
 * Room table of entered search queries, each with a visit count and the time it was last used.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The unique index on query means that inserting text already stored conflicts with the existing
 * row, so the table holds each query string at most once.
 */
@Entity(
    tableName        = "search_queries",
    indices          = [Index(value = ["query"], unique = true)]
)
data class SearchQuery(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "query")                               val query: String,
    @ColumnInfo(name = "visits")                              val visits: Int,
    @ColumnInfo(name = "visited_at")                          val visitedAt: Date
)
