package com.mivodex.zeus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.webscreen.CloseReason
import app.webscreen.WebScreenParams
import backend.BackendServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web screen over the app, and a game launched into it from the Games tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class WebScreenTest {
    private val backend = BackendServer(File(javaClass.getResource("/backend")!!.toURI())).start()
    private val pages = PageServer()
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get() }
    private val user by lazy { TvUser(activity) }

    @After
    fun stop() {
        pages.close()
        backend.stop()
    }

    /** The web screen's page: the WebView of the app's window that is no tab's. */
    private fun page(view: View = activity.window.decorView): WebView? = when (view) {
        is app.webview2.TabWebView -> null
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { page(view.getChildAt(it)) }
        else -> null
    }

    private fun run(script: String): String? {
        var result: String? = null
        page()!!.evaluateJavascript(script) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun aGameFromTheGamesTabOpensInTheWebScreenAndTakesTheRemotesKeys() {
        user.play("click Games", "click Snake")
        assertEquals("https://files.browser1.app/files/games/snake.html", shadowOf(page()).lastLoadedUrl)
        // The game injects the remote's keys into its page.
        user.play("right", "ok")
        assertEquals("[\"ArrowRight\",\"Enter\"]", run("moves"))
        // Back, which the page does not take, closes it.
        user.play("back")
        assertNull(activity.requireViewModel().screenParams.value)
        assertNull(page())
    }

    @Test
    fun aPageThatFailsToLoadGivesWayToTheErrorPage() {
        activity.requireViewModel().postNavigation(WebScreenParams(pages.url("missing.html"), true))
        user.screen()
        // The host's part: the page's main frame fails, as a WebView reports it.
        val view = page()!!
        val request = org.robolectric.shadow.api.Shadow.extract<HostWebView>(view).request(pages.url("missing.html"), true)
        shadowOf(view).webViewClient.onReceivedError(view, request, null)
        assertTrue(shadowOf(view).lastLoadDataWithBaseURL.data.contains("KotlinBridge.close()"))
    }

    @Test
    fun aWebScreensPageClosesItForGood() {
        var closed: CloseReason? = null
        activity.requireViewModel().postNavigation(WebScreenParams(pages.url(), true, onClosed = { closed = it }))
        user.screen()
        assertEquals(pages.url(), shadowOf(page()).lastLoadedUrl)
        // The page asks through the app's bridge not to be shown again.
        run("KotlinBridge.dontShowAgain()")
        user.screen()
        assertEquals(CloseReason.Permanent, closed)
        assertNull(page())
    }
}
