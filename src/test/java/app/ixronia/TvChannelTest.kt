package app.ixronia

import android.media.tv.TvContract
import android.os.Looper
import backend.BackendServer
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.TvProviderHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The sites the backend recommends become programs of the app's channel on the TV's home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class TvChannelTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun recommendedSitesArePublishedToTheChannel() {
        File(data.root, "api").mkdirs()
        File(data.root, "api/recommendations.json").writeText("""[
            {"id": 1, "title": "News", "url": "https://news.example.org/", "imageUrl": "https://news.example.org/a.png", "weight": 5},
            {"id": 2, "title": "Films", "description": "Films to watch", "url": "https://films.example.org/", "imageUrl": "https://films.example.org/b.png", "weight": 3}]""")
        val backend = BackendServer(data.root).start()
        try {
            Robolectric.setupContentProvider(TvProviderHost::class.java, TvContract.AUTHORITY)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            fun programs() = resolver.query(TvContract.PreviewPrograms.CONTENT_URI, null, null, null, "weight DESC")!!.use {
                generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndex("title")) + " " + it.getString(it.getColumnIndex("intent_uri")) else null }.toList()
            }
            repeat(100) { if (programs().size < 2) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
            val shown = programs()
            assertEquals(2, shown.size)
            assertTrue(shown[0], shown[0].startsWith("News ") && shown[0].contains("news.example.org"))
            assertTrue(shown[1], shown[1].startsWith("Films "))
        } finally {
            backend.stop()
        }
    }
}
