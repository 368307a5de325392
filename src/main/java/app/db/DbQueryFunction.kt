/*
 * Packs several one-argument callbacks into one Function1 class: the integer kind picks the branch
 * that invoke runs, and key is the single parameter every branch uses. Most branches cast the
 * argument to the type they expect, such as a Collector, Frame, TabListener, SQLiteConnection or
 * FolderFormModel, so passing the wrong type for a kind throws ClassCastException. The SQL
 * branches bind key as the folder_id and close their prepared statement in a finally block, so it
 * is released even when reading fails. The secondary constructors fix kind at 0 or 4; any other
 * kind must come through the primary constructor.
 */
package app.db

import animation.Easings
import animation.FolderFormModel
import app.database.Converters
import app.database.BookmarkDao
import app.db.entity.Bookmark
import app.video.PlatformHooks
import app.webview2.TabListener
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.internal.measurement.u3_2
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension
import prefetch.Collector

class DbQueryFunction(
    val key: Int,
    val kind: Int) : Function1<Any?, Any?> {
    constructor(owner: TaskRunner, key: Int): this(
        /* key =  */ key,
        /* kind = */ 0,
    )

    constructor(key: Int, dao: BookmarkDao): this(
        /* key =  */ key,
        /* kind = */ 4,
    )

    /**
     * Any kind outside 0 to 8 falls to the else branch. Kind 0 and the else branch return Unit;
     * the other branches return whatever their call or query yields.
     */
    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            val collector = value as Collector

            // The snapshot's read observer is captured before clearSnapshotRefs so the finally
            // block can restore it, along with the returned previous value, even if emit throws.
            val snapshot = PlatformHooks.currentSnapshot()
            val callback = snapshot?.readObserver

            val previous = PlatformHooks.clearSnapshotRefs(snapshot)
            try {
                // -1 means no count was set; fall back to two items
                var count: Int = collector.count
                if (count == -1) {
                    count = 2
                }

                // Emits consecutive values starting at key: with key 10 and an unset count of -1,
                // the loop emits 10 and 11.
                for (i in 0 until count) {
                    collector.emit(this.key + i)
                }
            } finally {
                PlatformHooks.setReadObserver(snapshot, previous, callback)
            }
        }

        1 -> WebSocketDeflateExtension.Config.b(this.key, value as Frame)

        2 -> {
            val listener = value as TabListener

           listener.onZoomChanged(this.key)
        }

        3 -> {
            val connection = value as SQLiteConnection
            // An aggregate with no GROUP BY returns one row even for an empty folder, so the
            // fallback of 0 applies only if step returns false.
            val statement = connection.prepare("SELECT MAX(position) FROM bookmarks WHERE folder_id = ?")
            try {
                statement.bindLong(1, this.key.toLong())
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

        4 -> {
            val connection = value as SQLiteConnection
            val sql = "SELECT * FROM bookmarks WHERE folder_id = ? ORDER BY position ASC"
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, this.key.toLong())

                // Column indexes are looked up once, before the row loop, and reused for every
                // row.
                val indexId = u3_2.q(stmt, "id")
                val indexFolderId = u3_2.q(stmt, "folder_id")
                val indexTitle = u3_2.q(stmt, "title")
                val indexUrl = u3_2.q(stmt, "url")
                val indexLastVisitAt = u3_2.q(stmt, "last_visit_at")
                val indexVisits = u3_2.q(stmt, "visits")
                val indexPosition = u3_2.q(stmt, "position")
                val indexCreatedAt = u3_2.q(stmt, "created_at")
                val indexUpdatedAt = u3_2.q(stmt, "updated_at")

                // Rows arrive in ascending position order, so the list keeps the folder's order.
                val list = mutableListOf<Bookmark>()
                while (stmt.step()) {
                    val imageId = stmt.getLong(indexId).toInt()
                    val imageFolderId = stmt.getLong(indexFolderId).toInt()
                    val imageTitle = stmt.getText(indexTitle)
                    val imageUrl = stmt.getText(indexUrl)
                    // A NULL in last_visit_at, created_at or updated_at, or a value that
                    // Converters.toDate maps to null, aborts the whole read with
                    // IllegalStateException and discards the rows gathered so far.
                    val imageLastVisitAt = Converters.toDate(if (stmt.isNull(indexLastVisitAt)) null else stmt.getLong(indexLastVisitAt))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val imageVisits = stmt.getLong(indexVisits).toInt()
                    val imagePosition = stmt.getLong(indexPosition).toInt()
                    val imageCreatedAt = Converters.toDate(if (stmt.isNull(indexCreatedAt)) null else stmt.getLong(indexCreatedAt))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val imageUpdatedAt = Converters.toDate(if (stmt.isNull(indexUpdatedAt)) null else stmt.getLong(indexUpdatedAt))
                        ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")

                    list.add(Bookmark(
                        id = imageId,
                        folderId = imageFolderId,
                        title = imageTitle,
                        url = imageUrl,
                        lastVisitAt = imageLastVisitAt,
                        visits = imageVisits,
                        position = imagePosition,
                        createdAt = imageCreatedAt,
                        updatedAt = imageUpdatedAt,
                    ))
                }
                list
            } finally {
                stmt.close()
            }
        }

        5 -> {
            val connection = value as SQLiteConnection
            val sql = "SELECT count(*) FROM bookmarks WHERE folder_id = ?"
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, this.key.toLong())
                // Yields the number of bookmarks in folder key, or 0 if step returns false.
                if (stmt.step()) stmt.getLong(0).toInt() else 0
            } finally {
                stmt.close()
            }
        }

        // Kinds 6 to 8 pass key and the unchanged argument to a separate delete callable and
        // return its result.
        6 -> app.history.HistoryEntryDelete(this.key).invoke(value)

        7 -> app.database.SearchQueryDelete(this.key).invoke(value)

        8 -> app.database.VideoDeleteById(this.key).invoke(value)

        else -> {
            // Sets duration to 1200, then calls at with positions 0, 10 and 1200, paired with key,
            // key + 300 and key + 600. For example, key 100 gives 100, 400 and 700. Only the first
            // two get the Standard easing.
            val keyframes = value as FolderFormModel
            keyframes.duration = 1200

            val intPart: Float = 0.0f

            val keyframe = keyframes.at(intPart, this.key)
            val easing = Easings.Standard
            keyframe.interpolator = easing

            val keyframe2 = keyframes.at(10.0f, this.key + 300)
            keyframe2.interpolator = easing

            keyframes.at(keyframes.duration.toFloat(), 600 + this.key)
            Unit
        }
    }
}
