/*
 * Exception for feed parsing failures, with a default message and an optional
 * XmlPullParserException as its cause.
 */
package rss.feed

import org.xmlpull.v1.XmlPullParserException

data class RssParsingException @JvmOverloads constructor(
    override val message: String = "Something went wrong when parsing the feed. Please check if the XML is valid",
    override val cause: XmlPullParserException?,
) : Exception()
