package com.mivodex.zeus

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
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
}
