package app.deeplink

import android.content.Intent
import android.net.Uri
import app.nav.GenericExternalLink
import app.nav.OpenUrl
import app.nav.OpenVideoPlayer
import app.nav.Search
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkHelperTest {
    private fun parse(link: String) = DeepLinkHelper(7).parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun launcherLinksBecomeRoutesAndOtherHostsAreDropped() {
        assertEquals(
            OpenUrl(url = "https://example.com/a", source = "phone", fullscreen = true),
            parse("zeusbrowser://launcher.example/open?url=https%3A%2F%2Fexample.com%2Fa&fullscreen=TRUE&source=phone"),
        )
        // "q" wins over "query".
        assertEquals(Search(q = "cats", source = null, fullscreen = false), parse("zeusbrowser://launcher.example/search?query=dogs&q=cats"))
        assertEquals(GenericExternalLink(Uri.parse("https://example.com/x")), parse("https://example.com/x"))
        assertNull(parse("zeusbrowser://other.example/open?url=https%3A%2F%2Fexample.com"))
        assertNull(parse("zeusbrowser://launcher.example/open"))
    }

    @Test
    fun aVideoLinksAddressKeepsItsOwnEscapes() {
        // The query value is decoded once: the video's path keeps its %20.
        val route = parse("zeusbrowser://launcher.example/video-player?url=https%3A%2F%2Fexample.org%2Fa%2520b.mp4") as OpenVideoPlayer
        assertEquals("https://example.org/a%20b.mp4", route.url)
    }
}
