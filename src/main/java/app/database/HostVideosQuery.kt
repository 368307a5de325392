package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.Video

/**
 * The videos of one source host, last played first, at most 100 (one row of the Videos tab, see
 * app.ui.rows.VideoListRowContent; the cap of VideoLookupQuery kind 0, the DAO's host read). Rows
 * are read as RecentVideosQuery reads them.
 */
class HostVideosQuery(val host: String) : (SQLiteConnection) -> List<Video> {
    override fun invoke(connection: SQLiteConnection): List<Video> {
        val st = connection.prepare("SELECT * FROM videos WHERE source_host = ? ORDER BY last_played_at DESC LIMIT ?")
        try {
            st.bindText(1, host)
            st.bindLong(2, 100)
            return RecentVideosQuery.readRows(st)
        } finally {
            st.close()
        }
    }
}
