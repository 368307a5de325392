package app.webview2

import android.view.View
import app.browser.ui3.NavigationAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabPagerTest {
    @Test
    fun theCurrentTabsWebViewLoadsItsUrlAndTheToolbarGoesBackAndReloadsIt() {
        val pager = WebViewPager(RuntimeEnvironment.getApplication())
        val first = WebTab(1, TabState(), null, 0L)
        val second = WebTab(2, TabState(), null, 0L)
        // A URL asked for before the tab has a WebView is loaded once the pager gives it one.
        second.loadUrl("https://example.org/a")
        pager.setTabs(listOf(first, second))
        pager.setCurrentTab(second)
        val view = second.webView!!
        assertEquals("https://example.org/a", shadowOf(view).lastLoadedUrl)
        assertEquals("https://example.org/a", second.getUrlString())
        assertEquals(View.GONE, first.webView!!.visibility)
        assertEquals(View.VISIBLE, view.visibility)

        second.loadUrl("https://example.org/b")
        assertEquals("https://example.org/b", shadowOf(view).lastLoadedUrl)
        shadowOf(view).setCanGoBack(true)  // the page has a history
        var clicks = 0
        NavigationAction(second, { clicks++ }, 0).invoke()
        NavigationAction(second, { clicks++ }, 2).invoke()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertEquals(1, shadowOf(view).reloadInvocations)
        assertEquals(2, clicks)

        pager.setTabs(listOf(second))  // the first tab was closed
        assertEquals(1, pager.childCount)
    }
}
