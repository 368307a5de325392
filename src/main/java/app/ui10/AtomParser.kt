package app.ui10

import app.dispatch2.NodeChainHead
import app.rss.ParsedEntry
import app.widgets.*
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Throws(IOException::class, XmlPullParserException::class)
fun fs.a0_2.parseFeedEntry(
    xmlParser: XmlPullParser,
    source: FeedSource?,
): ParsedEntry {
    val factory = NodeChainHead()
    val channel = factory.channelBuilder
    var eventType = xmlParser.eventType

    // Each flag is 0 or 1, set by its start tag and cleared by its end tag.
    var inChannel = 0
    var inItem = 0

    // Event type 1 is END_DOCUMENT. The loop also stops once fs.c0_2.z reports false for
    // the receiver.
    while (eventType != 1 && fs.c0_2.z(this)) {
        val itemTag = AtomEntryTag
        val channelTag = FeedTag

        if (eventType == XmlPullParser.START_TAG) {
            if (FeedXml.isTagNamed(xmlParser, channelTag)) {
                inChannel = 1
            } else if (FeedXml.isTagNamed(xmlParser, itemTag)) {
                inItem = 1
            } else if (FeedXml.isTagNamed(xmlParser, AtomIconTag)) {
                if (inChannel != 0) {
                    factory.imageBuilder.url = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, AtomAuthorNameTag)) {
                if (inItem != 0) {
                    factory.itemBuilder.author = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, CategoryTag)) {
                if (inItem != 0) {
                    var category: String? = FeedXml.readText(xmlParser)
                    var term: String? = null
                    val termAttribute = xmlParser.getAttributeValue(null, "term")
                    if (termAttribute != null) {
                        term = cs.o_2.O0(termAttribute).toString()
                    }

                    // An empty element falls back to its "term" attribute.
                    if (category != null && category.length == 0) {
                        category = term
                    }

                    val item = factory.itemBuilder
                    // A null category is not added. This includes an empty element without
                    // a term attribute.
                    if (category != null) {
                        item.categories.add(category)
                    }
                }
            } else if (FeedXml.isTagNamed(xmlParser, AtomIdTag)) {
                if (inItem != 0) {
                    factory.itemBuilder.guid = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, AtomContentTag)) {
                if (inItem != 0) {
                    var text: String? = null
                    // A parse failure on this element's text is swallowed, and both the
                    // content and extractImage receive null.
                    try {
                        text = FeedXml.readText(xmlParser)
                    } catch (e: XmlPullParserException) {
                    }
                    factory.itemBuilder.content = text
                    factory.extractImage(text)
                }
            } else if (FeedXml.isTagNamed(xmlParser, AtomUpdatedTag)) {
                if (inItem != 0) {
                    val item = factory.itemBuilder
                    val text = FeedXml.readText(xmlParser)
                    // Only the first value is kept, so a later updated or published
                    // element never overwrites pubDate.
                    if (item.pubDate == null) {
                        item.pubDate = text
                    }
                } else if (inChannel != 0) {
                    channel.lastBuildDate = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, AtomPublishedTag)) {
                if (inItem != 0) {
                    val item = factory.itemBuilder
                    val text = FeedXml.readText(xmlParser)
                    if (item.pubDate == null) {
                        item.pubDate = text
                    }
                }
            } else if (FeedXml.isTagNamed(xmlParser, AtomSubtitleTag)) {
                if (inChannel != 0) {
                    channel.description = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, AtomSummaryTag)) {
                if (inItem != 0) {
                    val text = FeedXml.readText(xmlParser)
                    factory.itemBuilder.description = text
                    factory.extractImage(text)
                }
            } else if (FeedXml.isTagNamed(xmlParser, TitleTag)) {
                if (inItem != 0) {
                    factory.itemBuilder.title = FeedXml.readText(xmlParser)
                } else if (inChannel != 0) {
                    channel.title = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, LinkTag)) {
                if (inChannel != 0) {
                    val href = xmlParser.getAttributeValue(null, "href")?.let {
                        cs.o_2.O0(it).toString()
                    }
                    val rel = xmlParser.getAttributeValue(null, "rel")?.let {
                        cs.o_2.O0(it).toString()
                    }

                    // Links with rel "edit", "self" or "enclosure" are ignored, while a
                    // missing rel is accepted. Links are read only inside the channel and
                    // go to the item while one is open.
                    if (rel != "edit" && rel != "self" && rel != "enclosure") {
                        if (inItem != 0) {
                            factory.itemBuilder.link = href
                        } else {
                            channel.link = href
                        }
                    }
                }
            } else if (FeedXml.isTagNamed(xmlParser, YoutubeChannelIdTag)) {
                if (inItem != 0) {
                    factory.youtubeChannelBuilder.channelId = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, YoutubeVideoIdTag)) {
                if (inItem != 0) {
                    factory.youtubeItemBuilder.videoId = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, MediaTitleTag)) {
                if (inItem != 0) {
                    factory.youtubeItemBuilder.title = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, MediaDescriptionTag)) {
                if (inItem != 0) {
                    factory.youtubeItemBuilder.description = FeedXml.readText(xmlParser)
                }
            } else if (FeedXml.isTagNamed(xmlParser, MediaThumbnailTag)) {
                if (inItem != 0) {
                    val url = xmlParser.getAttributeValue(null, "url")?.let {
                        cs.o_2.O0(it).toString()
                    }
                    factory.youtubeItemBuilder.thumbnailUrl = url
                }
            } else if (FeedXml.isTagNamed(xmlParser, MediaContentTag)) {
                if (inItem != 0) {
                    val url = xmlParser.getAttributeValue(null, "url")?.let {
                        cs.o_2.O0(it).toString()
                    }
                    factory.youtubeItemBuilder.contentUrl = url
                }
            } else if (FeedXml.isTagNamed(xmlParser, MediaStatisticsTag)) {
                if (inItem != 0) {
                    val views = xmlParser.getAttributeValue(null, "views")?.let {
                        cs.o_2.O0(it).toString()
                    }
                    val statistics = factory.youtubeItemBuilder
                    var viewCount: Int? = null
                    if (views != null) {
                        // A missing views attribute leaves f null.
                        viewCount = cs.v_2.X(views)
                    }
                    statistics.views = viewCount
                }
            } else if (FeedXml.isTagNamed(xmlParser, MediaStarRatingTag) && inItem != 0) {
                val count = xmlParser.getAttributeValue(null, "count")?.let {
                    cs.o_2.O0(it).toString()
                }
                val statistics = factory.youtubeItemBuilder
                var countValue: Int? = null
                if (count != null) {
                    countValue = cs.v_2.X(count)
                }
                statistics.likes = countValue
            }
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.isTagNamed(xmlParser, itemTag)) {
            // factory.finishItem() runs at each item end tag, before inItem is cleared.
            factory.finishItem()
            inItem = 0
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.isTagNamed(xmlParser, channelTag)) {
            inChannel = 0
        }

        // Parser errors other than the one swallowed above propagate to the caller.
        eventType = xmlParser.next()
    }

    return factory.build()
}
