package feeds

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedParserTest {
    private fun text(name: String) = javaClass.getResource("/feeds/$name")!!.readText()

    @Test
    fun rssFeedIsReadAfterItsStrayAmpersandIsEscaped() = runBlocking {
        val feed = FeedParser().parse(text("news.rss"))
        assertEquals("Local News & Weather", feed.title)
        assertEquals("https://news.example/", feed.link)
        assertEquals(listOf("Bridge reopens", "Rain all week"), feed.items.map { it.title })
        assertEquals("https://news.example/bridge", feed.items[0].link)
        assertEquals("Mon, 02 Jun 2025 08:00:00 GMT", feed.items[0].pubDate)
        assertEquals(listOf("Traffic"), feed.items[0].categories)
    }

    @Test
    fun atomFeedIsRead() = runBlocking {
        val feed = FeedParser().parse(text("blog.atom"))
        assertEquals("Example Blog", feed.title)
        val entry = feed.items.single()
        assertEquals("First post", entry.title)
        assertEquals("https://blog.example/first", entry.link)
        assertEquals("Ann", entry.author)
    }

    @Test
    fun aFeedDeclaringAnotherEncodingKeepsItsLetters() = runBlocking {
        val feed = FeedParser().parse(
            """<?xml version="1.0" encoding="ISO-8859-1"?><rss version="2.0"><channel><title>Café Zürich</title>""" +
                """<link>https://news.example/</link></channel></rss>"""
        )
        assertEquals("Café Zürich", feed.title)
    }
}
