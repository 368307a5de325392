package app.widgets

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** How the feed parsers read a tag's name, text and attributes. */
object FeedXml {
    @JvmStatic
    fun isTagNamed(parser: XmlPullParser, key: XmlName): Boolean {
        // Tag names are matched without regard to case.
        return parser.name.equals(key.value, ignoreCase = true)
    }

    @JvmStatic
    fun matchesRdf(parser: XmlPullParser, key: XmlName): Boolean {
        return parser.name.equals(key.value, ignoreCase = true)
    }

    @JvmStatic
    fun matches(parser: XmlPullParser, key: XmlName): Boolean {
        return parser.name.equals(key.value, ignoreCase = true)
    }

    @JvmStatic
    fun readAttribute(parser: XmlPullParser, key: XmlName): String? {
        // Attributes are looked up with no namespace. The result is null when the attribute is
        // absent, otherwise it is trimmed.
        return parser.getAttributeValue(null, key.value)?.trim()
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun readText(parser: XmlPullParser): String? {
        return parser.nextText()?.trim()
    }
}
