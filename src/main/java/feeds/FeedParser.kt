package feeds

import app.main.DispatchSuspendLambda
import app.rss.ParsedEntry
import app.widgets.FeedSource
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

/** Parses the text of an RSS, Atom or RSS 1.0 feed (DispatchSuspendLambda case 12). */
class FeedParser(val parser: XmlFeedReader = XmlFeedReader()) {
    @Suppress("UNCHECKED_CAST")
    suspend fun parse(xml: String): ParsedEntry = coroutineScope {
        (DispatchSuspendLambda(12, this@FeedParser, xml, null) as suspend CoroutineScope.() -> Any?)(this) as ParsedEntry
    }
}

/**
 * How a feed text is read: in [charset] (null: as the document declares, else UTF-8), on
 * [context].
 */
class XmlFeedReader(val charset: Charset? = null, val context: CoroutineContext = Dispatchers.IO) {
    fun source(xml: String) = FeedSource(ByteArrayInputStream(xml.toByteArray(charset ?: Charsets.UTF_8)))
}
