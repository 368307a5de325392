package web.tabs

import android.net.Uri
import android.os.Looper
import app.webview2.TabState
import app.webview2.WebTab
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedDiscoveryTabTest {
    @Test
    fun feedsFoundOnAPageAreListedOnceAndClearedOnAnotherHost() {
        val finder = FeedDiscoveryTab()
        val tab = WebTab(1, TabState(), null, 0L)
        finder.doUpdateVisitedHistory(tab, Uri.parse("https://news.example/a"), false)
        // The page script's answer, as the WebView hands it back.
        CallbackDispatcher(0, finder).onReceiveValue("""[{"title":"A","feedUrl":"https://news.example/a.xml"}]""")
        CallbackDispatcher(0, finder).onReceiveValue(
            """[{"title":"A","feedUrl":"https://news.example/a.xml"},{"title":"B","feedUrl":"https://news.example/b.xml"}]""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("A", "B"), (finder.feeds.value as List<*>).map { (it as NewsFeed).title })

        finder.doUpdateVisitedHistory(tab, Uri.parse("https://other.example/"), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any?>(), finder.feeds.value)
    }
}
