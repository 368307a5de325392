package readability

import com.common.components.readability.Article
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's article page: its heading, dates and text. */
@RunWith(RobolectricTestRunner::class)
class ReadabilityTest {
    private val reader = Readability(RuntimeEnvironment.getApplication())

    private fun article(title: String, content: String, publishedTime: String?) =
        Article(title, null, null, null, content, null, content.length, "A <short> summary", "Town news", publishedTime)

    @Test
    fun theTitleIsAHeadingUnlessTheTextBeginsWithItAndTheDateIsFormatted() {
        val page = reader.articleToHtml(article("Rain all week", "<p>Clouds stay over the town.</p>", "2025-06-02T08:00:00Z"))
        assertTrue(page.contains("<h2>Rain all week</h2>"))
        assertTrue(page.contains("<p>02 Jun 2025 08:00</p>"))
        // Texts of the page's own are encoded; the stylesheet is the reader's.
        assertTrue(page.contains("<p>A &lt;short&gt; summary</p>"))
        assertTrue(page.contains(reader.css.value as String))
        // A title the text already starts with is not repeated; a date that is no ISO time is shown as given.
        val same = reader.articleToHtml(article("Bridge reopens", "<h1>Bridge reopens after repairs</h1>", "Monday"))
        assertFalse(same.contains("<h2>"))
        assertTrue(same.contains("<p>Monday</p>"))
    }
}
