package app.feedback

import android.os.Looper
import android.view.KeyCharacterMap
import backend.BackendServer
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.composeView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A message written in the feedback form (Settings, Contact us) reaches the app's tracking server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class FeedbackTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun feedbackFromTheSettingsReachesTheServer() {
        val backend = BackendServer(data.root).start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val looper = shadowOf(Looper.getMainLooper())
            val screen = composeView(activity.window.decorView)!!
            fun click(label: String) { assertTrue(label, screen.clickLabel(label)); looper.idle() }
            repeat(100) { if (backend.requests.none { it.path == "/v1/app-start" }) Thread.sleep(50) }
            looper.idle()
            click("Settings")
            click("Contact us")
            // The message field (its shown text is the message, empty so far) takes the typed keys.
            click("")
            KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("The player stutters".toCharArray()).forEach { activity.dispatchKeyEvent(it) }
            looper.idle()
            click("Send feedback")
            repeat(100) { if (backend.requests.none { it.path == "/v1/feedback" }) Thread.sleep(50) }
            val sent = backend.requests.first { it.path == "/v1/feedback" }.body
            assertTrue(sent, sent.contains("The player stutters") && sent.contains("\"source\":\"settings\""))
        } finally {
            backend.stop()
        }
    }
}
