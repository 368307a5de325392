package app.video.repository

import android.support.v4.media.session.b_2
import com.common.components.database.AppDatabase
import connection.ConnectionInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideosTrimTest {
    @Test
    fun keepsTheLastPlayedFavoritesAndDownloads() {
        val builder = b_2.q(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        // 2003 videos; the three played first are older than the 2000 kept: one favorite, one download.
        ConnectionInitializer.performBlocking(db, false, true) { conn ->
            val st = (conn as androidx.sqlite.SQLiteConnection).prepare(
                "INSERT INTO videos (title, duration_ms, watch_time_ms, is_favorite, is_download, play_counter, last_played_at, created_at) VALUES ('v', 0, 0, ?, ?, 0, ?, 0)"
            )
            try {
                for (i in 0 until 2003) {
                    st.reset()
                    st.bindLong(1, if (i == 0) 1L else 0L)
                    st.bindLong(2, if (i == 1) 1L else 0L)
                    st.bindLong(3, i.toLong())
                    st.step()
                }
            } finally { st.close() }
        }
        ConnectionInitializer.performBlocking(db, false, true, VideosTrim())
        val left = ConnectionInitializer.performBlocking(db, true, false) { conn ->
            val st = (conn as androidx.sqlite.SQLiteConnection).prepare("SELECT min(last_played_at), count(*) FROM videos WHERE is_favorite = 0 AND is_download = 0")
            try { st.step(); listOf(st.getLong(0), st.getLong(1)) } finally { st.close() }
        }
        // Only the third-oldest plain video (played at 2) is dropped; the kept plain ones start at 3.
        assertEquals(listOf(3L, 2000L), left)
        db.close()
    }
}
