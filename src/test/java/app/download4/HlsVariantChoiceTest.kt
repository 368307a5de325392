package app.download4

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.mivodex.zeus.PageServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An HLS master's variants: audio-only ones drop out when variants with video exist, the rest go
 * tallest first, and the dialog starts at the one closest to the screen (here 1280x720); each row
 * is labelled by its resolution.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w1280dp-h720dp-land-mdpi")
class HlsVariantChoiceTest {
    @Test
    fun videoVariantsGoTallestFirstAndTheClosestToTheScreenIsChosen() = PageServer().use { server ->
        val master = PlaylistFetcher.fetch(server.url("master.m3u8"), emptyMap()) as HlsMasterOption
        assertEquals(listOf(1080, 720, 360), master.variants.map { it.height })
        val chosen = master.selectBestVariant(RuntimeEnvironment.getApplication())
        assertEquals(720, chosen.variants[chosen.selectedVariantIdx].height)
        assertEquals(70L, chosen.variants[0].duration?.seconds)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { showOptionSelector(chosen, Modifier) {} }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1080p (Full HD)", "720p (HD)", "360p"), view.shownTexts().filter { it.endsWith("p") || ")" in it })
    }
}
