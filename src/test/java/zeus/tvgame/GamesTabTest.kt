package zeus.tvgame

import app.webscreen.KeyInject
import backend.BackendServer
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.TvUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Games tab lists the backend's TV games; a click launches one in the web screen, with key injection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class GamesTabTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun theGamesTabListsTheServersGamesAndLaunchesOne() {
        File(data.root, "files").mkdirs()
        File(data.root, "files/tv-games.json").writeText(
            """[{"id":"snake","title":"Snake","description":null,"url":"https://games.example/snake/","thumbnailUrl":null}]""")
        val backend = BackendServer(data.root).start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val user = TvUser(activity)
            assertTrue(user.play("click Games").contains("Snake"))
            user.play("click Snake")
            val launched = activity.requireViewModel().screenParams.value!!
            assertEquals("https://games.example/snake/", launched.url)
            assertTrue(launched.keyControlMode is KeyInject)
        } finally {
            backend.stop()
        }
    }
}
