package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.Video

/**
 * The videos of one source host, last played first (one row of the Videos tab, see
 * app.ui.rows.VideoListRowContent). Rows are read as RecentVideosQuery reads them.
 */
class HostVideosQuery(val host: String) : (SQLiteConnection) -> List<Video> {
    override fun invoke(connection: SQLiteConnection): List<Video> {
        val st = connection.prepare("SELECT * FROM videos WHERE source_host = ? ORDER BY last_played_at DESC")
        try {
            st.bindText(1, host)
            return RecentVideosQuery.readRows(st)
        } finally {
            st.close()
        }
    }
}
