package app.player

import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewVideoControllerTest {
    @Test
    fun aSeekWithin300MsOfTheLastIsDropped() {
        val context = RuntimeEnvironment.getApplication()
        val webView = WebView(context)
        val controller = WebViewVideoController(context)

        controller.seekTo(webView, 12.5f)
        assertEquals("document.querySelector('video[src]').currentTime = 12.5;", shadowOf(webView).lastEvaluatedJavascript)

        controller.seekTo(webView, 30f)
        assertEquals("document.querySelector('video[src]').currentTime = 12.5;", shadowOf(webView).lastEvaluatedJavascript)
    }
}
