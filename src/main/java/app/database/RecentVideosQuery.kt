package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.Video
import com.google.android.gms.internal.measurement.u3_2

/**
 * The last played videos, newest first, at most [limit] of them (VideosRepository.getRecentVideos).
 * Columns are read as VideoByIdQuery reads them.
 */
class RecentVideosQuery(val limit: Int) : (SQLiteConnection) -> List<Video> {
    override fun invoke(connection: SQLiteConnection): List<Video> {
        val st = connection.prepare("SELECT * FROM videos ORDER BY last_played_at DESC LIMIT ?")
        try {
            st.bindLong(1, limit.toLong())
            return readRows(st)
        } finally {
            st.close()
        }
    }

    companion object {
        /** Reads every row of [st] as a Video. */
        fun readRows(st: androidx.sqlite.SQLiteStatement): List<Video> {
            fun text(name: String): String? = u3_2.q(st, name).let { if (st.isNull(it)) null else st.getText(it) }
            fun long(name: String): Long = st.getLong(u3_2.q(st, name))
            fun date(name: String) = Converters.toDate(long(name))!!
            val result = ArrayList<Video>()
            while (st.step()) {
                val position = u3_2.q(st, "last_playing_position_ms")
                result.add(Video(
                    long("id").toInt(), text("custom_key"), text("title")!!, text("description"),
                    text("source_host"), text("source_url"), text("video_url"), text("video_path"),
                    text("request_headers"), text("video_format"), text("thumbnail_uri"),
                    long("duration_ms"), if (st.isNull(position)) null else st.getLong(position),
                    long("watch_time_ms"), text("category"), text("resolution"),
                    long("is_favorite") != 0L, long("is_download") != 0L, text("download_type"),
                    text("meta"), long("play_counter").toInt(), date("last_played_at"), date("created_at"),
                ))
            }
            return result
        }
    }
}
