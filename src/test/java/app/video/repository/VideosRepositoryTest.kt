package app.video.repository

import android.net.Uri
import android.support.v4.media.session.b_2
import app.db.entity.Video
import com.common.components.database.AppDatabase
import java.util.Date
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class VideosRepositoryTest {
    @Test
    fun findsAVideoByItsPageAndForgetsItOnDelete() {
        val app = RuntimeEnvironment.getApplication()
        val builder = b_2.q(app, AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        val dao = db.getSiteSettingsDao()  // the videos DAO
        val repo = VideosRepository(db, dao, AppPrefs(app))
        val page = "https://cdn.example/watch?v=1"
        val now = Date()
        dao.insert(Video(0, null, "Clip", null, "cdn.example", page, null, null, null, null, null,
            60_000L, null, 0L, null, null, false, false, null, null, 0, now, now))

        val stored = repo.getVideoByUrl(Uri.parse(page))!!
        assertEquals("Clip", stored.title)
        assertNull(repo.getVideoByUrl(Uri.parse("https://other.example/watch?v=1")))

        repo.delete(stored)
        assertNull(repo.getVideoByUrl(Uri.parse(page)))
        runBlocking { repo.scope.coroutineContext.job.children.forEach { it.join() } }  // the start-up trim
        db.close()
    }
}
