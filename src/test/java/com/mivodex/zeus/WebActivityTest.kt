package com.mivodex.zeus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import app.main.getAppModule
import java.io.File
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsThePageOfItsIntentsUrl() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page"))
            .setClass(RuntimeEnvironment.getApplication(), WebActivity::class.java)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = webViewIn(activity.window.decorView)!!
        assertEquals("https://example.org/page", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun withoutAUrlOpensABlankPage() {
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("about:blank", shadowOf(webViewIn(activity.window.decorView)!!).lastLoadedUrl)
    }

    @Test
    fun withAdBlockingOnThePagesAdsAreRefused() = PageServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        // The host's part: the installed app's native libraries are where the build put them.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        File(app.getDir("adblocker", Context.MODE_PRIVATE), "list.txt").writeText(PageServer.filters)
        val blocker = getAppModule().adBlocker.value
        try {
            repeat(250) { if (!blocker.checkRawRequest(server.url("ads/x.js"), server.url()).block) Thread.sleep(20) }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(server.url())).setClass(app, WebActivity::class.java)
            Robolectric.buildActivity(WebActivity::class.java, intent).setup()
            repeat(250) { if ("/app.js" !in server.requested) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            assertTrue("/app.js" in server.requested)
            assertFalse("/ads/banner.js" in server.requested)
        } finally {
            blocker.scope.cancel()
        }
    }
}
