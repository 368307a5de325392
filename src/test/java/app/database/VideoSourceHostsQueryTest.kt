package app.database

import android.support.v4.media.session.b_2
import com.common.components.database.AppDatabase
import connection.ConnectionInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoSourceHostsQueryTest {
    @Test
    fun countsVideosPerHostMostFirstWithoutUnknownHosts() {
        val builder = b_2.q(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        ConnectionInitializer.performBlocking(db, false, true) { conn ->
            val st = (conn as androidx.sqlite.SQLiteConnection).prepare(
                "INSERT INTO videos (title, source_host, duration_ms, watch_time_ms, is_favorite, is_download, play_counter, last_played_at, created_at) VALUES ('v', ?, 0, 0, 0, 0, 0, 0, 0)"
            )
            try {
                for (host in listOf("a.example", "b.example", "b.example", null)) {
                    st.reset()
                    if (host == null) st.bindNull(1) else st.bindText(1, host)
                    st.step()
                }
            } finally { st.close() }
        }
        val hosts = ConnectionInitializer.performBlocking(db, true, false, VideoSourceHostsQuery())
        assertEquals(listOf("b.example" to 2, "a.example" to 1), hosts.map { it.host to it.videosCount })
        db.close()
    }
}
