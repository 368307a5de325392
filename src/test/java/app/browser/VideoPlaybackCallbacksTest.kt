package app.browser

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J40: a video found on a page plays at once when asked, else its list shows once per page. */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackCallbacksTest {
    @Test
    fun theFoundVideosListShowsOncePerPageUnlessPlayWins() {
        var autoPlay = false
        val shown = HashSet<String>()
        val callbacks = VideoPlaybackCallbacks({ autoPlay }, shown, {}, { _, _, _ -> })

        assertEquals(UrlPolicy.ShowDialog, callbacks.getPolicy("https://example.com/a"))
        assertEquals(UrlPolicy.None, callbacks.getPolicy("https://example.com/a"))
        assertEquals(UrlPolicy.ShowDialog, callbacks.getPolicy("https://example.com/b"))
        autoPlay = true
        assertEquals(UrlPolicy.Play, callbacks.getPolicy("https://example.com/a"))
    }
}
