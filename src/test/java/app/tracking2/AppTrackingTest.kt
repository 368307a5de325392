package app.tracking2

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.mivodex.zeus.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app opens its session with its tracking server at start, and its events (here a search and a click, at the time it is tracked) reach it when it goes to the background. */
@RunWith(RobolectricTestRunner::class)
class AppTrackingTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun aSearchIsTrackedOnTheAppsOwnServer() {
        val backend = BackendServer(data.root).start()
        try {
            // The manifest's startup provider starts ProcessLifecycleOwner, which tells App when it goes to the background.
            // As in a new process: an earlier test's provider left AppInitializer with its app, and the owner with its activities.
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            val process = ProcessLifecycleOwner.get()
            mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
                .forEach { (field, value) -> process.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(process, value) }
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mivodex.zeus.androidx-startup")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val viewModel = controller.get().requireViewModel()
            fun sent(path: String, text: String = "") = backend.requests.any { it.path == path && it.body.contains(text) }
            repeat(100) { if (!sent("/v1/app-start")) Thread.sleep(50) }
            assertTrue(sent("/v1/app-start", "\"device_type\""))
            // No batch fills from here on, so only the background's flush sends the events below.
            viewModel.appTracking.sender!!.retryLimit = Int.MAX_VALUE
            // A click's event is one shared object, made before this click.
            app.home.ClickSearchEvent.event
            Thread.sleep(20)
            val clickedAt = System.currentTimeMillis()
            // Home's Search, then a query typed and sent.
            com.mivodex.zeus.TvUser(controller.get()).play("click Search", "cats", "enter")
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // An earlier test's app, also told of the background, may send its own older click here too.
            fun clicked() = backend.requests.any { request ->
                Regex("\"home_click_search\",\"timestamp\":(\\d+)").findAll(request.body).any { it.groupValues[1].toLong() >= clickedAt }
            }
            repeat(100) { if (!clicked()) Thread.sleep(50) }
            assertTrue(clicked())
            assertTrue(sent("/v1/events", "\"key\":\"search\""))
            assertTrue(sent("/v1/events", "cats"))
        } finally {
            backend.stop()
        }
    }
}
