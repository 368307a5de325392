package app.ui6

import android.app.Activity
import android.os.Looper
import android.support.v4.media.session.b_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.db.entity.Video
import app.video.repository.VideosRepository
import com.common.components.database.AppDatabase
import com.mivodex.zeus.R
import java.util.Date
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs

/** The Videos tab's delete-all dialog: Delete keeps the favourites unless their box is ticked, and reports true. */
@RunWith(RobolectricTestRunner::class)
class DeleteVideosDialogTest {
    @Test
    fun deleteKeepsTheFavouritesWhileTheirBoxIsClear() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val builder = b_2.q(activity, AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        val dao = db.getSiteSettingsDao()  // the videos DAO
        val repo = VideosRepository(db, dao, AppPrefs(activity))
        val now = Date()
        for ((title, favourite) in listOf("Plain" to false, "Liked" to true)) {
            dao.insert(Video(0, null, title, null, "cdn.example", "https://cdn.example/$title", null, null, null,
                null, null, 60_000L, null, 0L, null, null, favourite, false, null, null, 0, now, now))
        }
        val results = ArrayList<Boolean>()
        val view = ComposeView(activity)
        view.setContent {
            LambdaHolder(mutableStateOf(false), mutableStateOf(false), { results.add(it) }, repo, activity)
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(view.clickLabel(activity.getString(R.string.delete)))
        runBlocking { repo.scope.coroutineContext.job.children.forEach { it.join() } }
        assertEquals(listOf(true), results)
        assertEquals(null, repo.getVideoByUrl(android.net.Uri.parse("https://cdn.example/Plain")))
        assertEquals("Liked", repo.getVideoByUrl(android.net.Uri.parse("https://cdn.example/Liked"))?.title)
        db.close()
    }
}
