package feeds

import app.overlay.parseEntry
import app.overlay.parseResource
import app.rss.ParsedEntry
import app.ui10.parseFeedEntry
import app.widgets.FeedSource
import app.widgets.FeedTag
import app.widgets.FeedXml
import app.widgets.RssTag
import app.widgets.XmlNamespaces
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import rss.feed.RssParsingException

/**
 * Parses the text of an RSS, Atom or RSS 1.0 feed. parse and readFeed were merged by R8 into
 * DispatchSuspendLambda case 12 and SuspendTask case 22.
 */
class FeedParser(val parser: XmlFeedReader = XmlFeedReader()) {
    suspend fun parse(input: String): ParsedEntry {
        // The raw input is tried first. Only an RssParsingException triggers the single sanitized
        // retry, and a failure of the retry propagates.
        val parserInput = parser.source(input)
        return try {
            withContext(parser.context) { readFeed(parserInput) }
        } catch (e: RssParsingException) {
            // retry once with stray ampersands escaped and malformed tags repaired
            val ampersandPattern = Pattern.compile("&(?!(amp;|lt;|gt;|quot;|apos;|#[0-9]+;|#x[0-9a-fA-F]+;))")
            // "a & b" becomes "a &amp; b", while existing entities such as "&amp;" or "&#38;" are
            // left as they are.
            val escapedAmpersands = ampersandPattern.matcher(input).replaceAll("&amp;")
            val duplicateTagPattern = Pattern.compile("<([^>]+)></\\1>([^<]+|<!\\[CDATA\\[.+?\\]\\]>)</\\1>")
            // "<title></title>Foo</title>" becomes "<title>Foo</title>".
            val mergedDuplicates = duplicateTagPattern.matcher(escapedAmpersands).replaceAll("<$1>$2</$1>")
            val emptyTagPattern = Pattern.compile("<(link|source|category|guid|enclosure|media:content|media:thumbnail)([^>]*?)>\\s*</\\1>")
            // "<link href=x> </link>" becomes "<link href=x></link>", dropping the whitespace.
            val closedEmptyTags = emptyTagPattern.matcher(mergedDuplicates).replaceAll("<$1$2></$1>")
            val voidTagPattern = Pattern.compile("<(meta|img|br|hr|input|area|base|col|embed|keygen|param|track|wbr)([^>]*?)/?>(?!</\\1>)")
            // "<br>" becomes "<br></br>", and "<img src=a/>" becomes "<img src=a></img>". A tag
            // already followed by its closing tag is skipped.
            val closedVoidTags = voidTagPattern.matcher(closedEmptyTags).replaceAll("<$1$2></$1>")
            val cdataPattern = Pattern.compile("(<!\\[CDATA\\[.*?)&(?!(amp;|lt;|gt;|quot;|apos;|#[0-9]+;|#x[0-9a-fA-F]+;))(.*?\\]\\]>)")
            val escapedCdata = cdataPattern.matcher(closedVoidTags).replaceAll("$1&amp;$3")
            val attributePattern = Pattern.compile("=\"(.*?)&(?!(amp;|lt;|gt;|quot;|apos;|#[0-9]+;|#x[0-9a-fA-F]+;))(.*?)\"")
            val sanitized = attributePattern.matcher(escapedCdata).replaceAll("=\"$1&amp;$3\"")
            val sanitizedInput = parser.source(sanitized)
            withContext(parser.context) { readFeed(sanitizedInput) }
        }
    }

    /** Reads the feed whose root tag the document starts with, on the caller's scope. */
    private fun CoroutineScope.readFeed(source: FeedSource): ParsedEntry {
        val inputStream = source.inputStream
        var feed: Any? = null
        try {
            val factory = XmlPullParserFactory.newInstance()
            // With namespace processing off, tag names are compared as written, including
            // any prefix.
            factory.setNamespaceAware(false)
            val xmlPullParser = factory.newPullParser()
            val charset = parser.charset
            xmlPullParser.setInput(inputStream, (charset ?: Charsets.UTF_8).toString())
            var eventType = xmlPullParser.eventType
            // XmlPullParser event 1 is END_DOCUMENT and 2 is START_TAG. The loop runs to
            // the end of the document, so a later matching start tag replaces an earlier
            // result in feed.
            while (eventType != 1) {
                if (eventType == 2) {
                    when {
                        FeedXml.matches(xmlPullParser, RssTag) -> {
                            feed = parseEntry(xmlPullParser)
                        }
                        FeedXml.isTagNamed(xmlPullParser, FeedTag) -> {
                            feed = parseFeedEntry(xmlPullParser, source)
                        }
                        FeedXml.matchesRdf(xmlPullParser, XmlNamespaces) -> {
                            feed = parseResource(xmlPullParser)
                        }
                    }
                }
                eventType = xmlPullParser.next()
            }
            // A document with no recognised root tag fails with IllegalArgumentException.
            // Only XmlPullParserException is wrapped as RssParsingException.
            if (feed == null) {
                throw IllegalArgumentException("The provided XML is not supported. Only RSS and Atom feeds are supported")
            }
        } catch (e: XmlPullParserException) {
            throw RssParsingException(cause = e)
        } finally {
            // On close, a RuntimeException is rethrown and replaces any exception already
            // propagating. Checked exceptions from close are ignored.
            try {
                inputStream.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
            }
        }
        return feed as ParsedEntry
    }
}

/**
 * How a feed text is read: in [charset] (null: UTF-8), on
 * [context].
 */
class XmlFeedReader(val charset: Charset? = null, val context: CoroutineContext = Dispatchers.IO) {
    fun source(xml: String) = FeedSource(ByteArrayInputStream(xml.toByteArray(charset ?: Charsets.UTF_8)))
}
