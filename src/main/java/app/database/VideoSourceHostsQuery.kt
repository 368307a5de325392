package app.database

import androidx.sqlite.SQLiteConnection
import app.db.entity.VideoSourceHost

/**
 * Each video source host with its count of videos, most videos first. (Body of the merged
 * app.compose2.MultiFunction, kind 19, moved into its own class; MultiFunction hands that kind on
 * to it.)
 */
class VideoSourceHostsQuery : (Any?) -> List<VideoSourceHost> {
    override fun invoke(value: Any?): List<VideoSourceHost> {
        val st = (value as SQLiteConnection).prepare("SELECT source_host, count(*) as count FROM videos WHERE source_host IS NOT NULL GROUP BY source_host ORDER BY count DESC")
        try {
            val items = mutableListOf<VideoSourceHost>()
            while (st.step()) {
                val host = st.getText(0)
                val count = st.getLong(1).toInt()
                items.add(VideoSourceHost(host, count))
            }
            return items
        } finally { st.close() }
    }
}
