package adblock

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdBlockerTest {
    @Test
    fun blocksListedRequestsAndLetsOthersAndExceptionsThrough() {
        val app = RuntimeEnvironment.getApplication()
        // The engine reads the filter lists kept in the blocker's storage directory.
        File(app.getDir("adblocker", Context.MODE_PRIVATE), "list.txt")
            .writeText("||ads.example.net^\n@@||ads.example.net/allowed/\n")
        val blocker = AdBlocker(app)
        val page = "https://news.example.org/"
        val deadline = System.currentTimeMillis() + 20_000
        while (!blocker.checkRawRequest("https://ads.example.net/banner.js", page).block &&
            System.currentTimeMillis() < deadline) Thread.sleep(100)

        assertTrue(blocker.checkRawRequest("https://ads.example.net/banner.js", page).block)
        assertFalse(blocker.checkRawRequest("https://cdn.example.org/app.js", page).block)
        assertFalse(blocker.checkRawRequest("https://ads.example.net/allowed/pixel.js", page).block)
    }
}
