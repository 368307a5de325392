package app.overlay

import app.dispatch2.NodeChainHead
import app.rss.ItunesOwner
import app.rss.OwnerBuilder
import app.rss.ParsedEntry
import app.widgets.AuthorTag
import app.widgets.CategoryTag
import app.widgets.ChannelTag
import app.widgets.CommentsTag
import app.widgets.ContentTag
import app.widgets.DateTag
import app.widgets.DcDateTag
import app.widgets.DescriptionTag
import app.widgets.EnclosureTag
import app.widgets.FeedXml
import app.widgets.GuidTag
import app.widgets.ImageTag
import app.widgets.ItemImageTag
import app.widgets.ItemTag
import app.widgets.ItunesAuthorTag
import app.widgets.ItunesCategoryTag
import app.widgets.ItunesDurationTag
import app.widgets.ItunesEpisodeTag
import app.widgets.ItunesEpisodeTypeTag
import app.widgets.ItunesExplicitTag
import app.widgets.ItunesImageTag
import app.widgets.ItunesKeywordsTag
import app.widgets.ItunesNewFeedUrlTag
import app.widgets.ItunesOwnerEmailTag
import app.widgets.ItunesOwnerNameTag
import app.widgets.ItunesOwnerTag
import app.widgets.ItunesSeasonTag
import app.widgets.ItunesSubtitleTag
import app.widgets.ItunesSummaryTag
import app.widgets.ItunesTypeTag
import app.widgets.LastBuildDateTag
import app.widgets.LinkTag
import app.widgets.MediaContentTag
import app.widgets.MediaImageTag
import app.widgets.MediaThumbnailTag
import app.widgets.PubDateTag
import app.widgets.RdfAuthorTag
import app.widgets.RdfCategoryTag
import app.widgets.RdfChannelTag
import app.widgets.RdfDateTag
import app.widgets.RdfDescriptionTag
import app.widgets.RdfImageTag
import app.widgets.RdfItemTag
import app.widgets.RdfLinkTag
import app.widgets.RdfTitleTag
import app.widgets.RdfUpdatePeriodTag
import app.widgets.SourceTag
import app.widgets.TitleTag
import app.widgets.UpdatePeriodTag
import app.widgets.UrlTag
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Walks the feed one event at a time. The four flags record which element the parser is inside,
 * and each field is filed by them. Cancelling the coroutine ends the loop early and a partial
 * result is returned, not an exception.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun CoroutineScope.parseEntry(xmlPullParser: XmlPullParser): ParsedEntry {
    val builder = NodeChainHead()
    val image = builder.imageBuilder
    val channel = builder.channelBuilder
    val itunesChannel = builder.itunesChannelBuilder
    var eventType = xmlPullParser.eventType
    var insideChannel = false
    var insideChannelImage = false
    var insideItem = false
    var insideItunesOwner = false
    while (eventType != XmlPullParser.END_DOCUMENT && isActive) {
        if (eventType == XmlPullParser.START_TAG) {
            if (FeedXml.matches(xmlPullParser, ChannelTag)) {
                insideChannel = true
            } else if (FeedXml.matches(xmlPullParser, ItemTag)) {
                insideItem = true
            } else if (FeedXml.matches(xmlPullParser, ItunesOwnerTag)) {
                insideItunesOwner = true
            } else if (FeedXml.matches(xmlPullParser, LastBuildDateTag)) {
                if (insideChannel) {
                    channel.lastBuildDate = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, UpdatePeriodTag)) {
                if (insideChannel) {
                    channel.updatePeriod = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, UrlTag)) {
                if (insideChannelImage) {
                    image.url = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesCategoryTag)) {
                if (insideChannel) {
                    // The category name comes from the text attribute. Values that are empty after
                    // trimming are skipped, and each nested category element adds its own entry.
                    val category = xmlPullParser.getAttributeValue(null, "text")?.trim()
                    if (!category.isNullOrEmpty()) {
                        itunesChannel.categories.add(category)
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesTypeTag)) {
                if (insideChannel) {
                    itunesChannel.type = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesNewFeedUrlTag)) {
                if (insideChannel) {
                    itunesChannel.newsFeedUrl = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, AuthorTag)) {
                if (insideItem) {
                    builder.itemBuilder.author = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, DcDateTag)) {
                if (insideItem) {
                    val item = builder.itemBuilder
                    val date = FeedXml.readText(xmlPullParser)
                    // pubDate takes precedence: dc:date fills the field only when it is still
                    // unset, while pubDate always overwrites it. So pubDate wins whichever order
                    // the two appear in.
                    if (item.pubDate == null) {
                        item.pubDate = date
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, CategoryTag)) {
                if (insideItem) {
                    val item = builder.itemBuilder
                    val category = FeedXml.readText(xmlPullParser)
                    if (category != null) {
                        item.categories.add(category)
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, MediaThumbnailTag)) {
                if (insideItem) {
                    builder.itemBuilder.addImage(FeedXml.readAttribute(xmlPullParser, UrlTag))
                }
            } else if (FeedXml.matches(xmlPullParser, MediaContentTag)) {
                if (insideItem) {
                    builder.itemBuilder.addImage(FeedXml.readAttribute(xmlPullParser, UrlTag))
                }
            } else if (FeedXml.matches(xmlPullParser, EnclosureTag)) {
                if (insideItem) {
                    // All attributes are read first for the same reason: the fallback branch below
                    // calls nextText() and leaves the start tag. Each enclosure overwrites type,
                    // url and length on the same enclosureBuilder. A missing or non-numeric length
                    // becomes null.
                    val type = xmlPullParser.getAttributeValue(null, "type")?.trim()
                    val url = FeedXml.readAttribute(xmlPullParser, UrlTag)
                    val length = xmlPullParser.getAttributeValue(null, "length")?.trim()
                    builder.enclosureBuilder.length = length?.toLongOrNull()
                    val enclosure = builder.enclosureBuilder
                    enclosure.type = type
                    enclosure.url = url
                    // Type is matched by substring, so "image/jpeg" counts as an image. Only the
                    // first audio or video URL in an item is kept.
                    if (type != null && type.contains("image")) {
                        builder.itemBuilder.addImage(url)
                    } else if (type != null && type.contains("audio")) {
                        val item = builder.itemBuilder
                        if (item.audio == null) {
                            item.audio = url
                        }
                    } else if (type != null && type.contains("video")) {
                        val item = builder.itemBuilder
                        if (item.video == null) {
                            item.video = url
                        }
                    } else {
                        val item = builder.itemBuilder
                        // With no recognised type, the element's text is used as an image. An
                        // empty enclosure element yields an empty string here.
                        val text = xmlPullParser.nextText()
                        item.addImage(text.trim())
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, SourceTag)) {
                if (insideItem) {
                    // The attribute must be read before nextText(), which moves the parser to
                    // END_TAG, where attributes are no longer available.
                    val url = FeedXml.readAttribute(xmlPullParser, UrlTag)
                    val name = xmlPullParser.nextText()
                    val item = builder.itemBuilder
                    item.sourceName = name
                    item.sourceUrl = url
                }
            } else if (FeedXml.matches(xmlPullParser, PubDateTag)) {
                if (insideItem) {
                    builder.itemBuilder.pubDate = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, GuidTag)) {
                if (insideItem) {
                    builder.itemBuilder.guid = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ContentTag)) {
                if (insideItem) {
                    val content = FeedXml.readText(xmlPullParser)
                    builder.itemBuilder.content = content
                    builder.extractImage(content)
                }
            } else if (FeedXml.matches(xmlPullParser, DateTag)) {
                if (insideItem) {
                    eventType = xmlPullParser.next()
                    if (eventType == XmlPullParser.TEXT) {
                        val item = builder.itemBuilder
                        item.pubDate = xmlPullParser.text.trim()
                    }
                    // The parser has already been advanced, so the loop's own next() is skipped
                    continue
                }
            } else if (FeedXml.matches(xmlPullParser, MediaImageTag)) {
                if (insideItem) {
                    builder.itemBuilder.addImage(FeedXml.readText(xmlPullParser))
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesEpisodeTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.episode = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesEpisodeTypeTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.episodeType = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesSeasonTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.season = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, CommentsTag)) {
                if (insideItem) {
                    val comments = FeedXml.readText(xmlPullParser)
                    builder.itemBuilder.commentsUrl = comments
                }
            } else if (FeedXml.matches(xmlPullParser, ItemImageTag)) {
                if (insideItem) {
                    val imageUrl = FeedXml.readText(xmlPullParser)
                    builder.itemBuilder.addImage(imageUrl)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesOwnerNameTag)) {
                if (insideItunesOwner) {
                    builder.ownerBuilder.name = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesOwnerEmailTag)) {
                if (insideItunesOwner) {
                    builder.ownerBuilder.email = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ImageTag)) {
                if (insideChannel && !insideItem) {
                    insideChannelImage = true
                } else if (insideItem) {
                    xmlPullParser.next()
                    val text = xmlPullParser.text?.trim()
                    if (!text.isNullOrEmpty()) {
                        builder.itemBuilder.addImage(text)
                    } else {
                        xmlPullParser.next()
                        if (FeedXml.matches(xmlPullParser, LinkTag)) {
                            builder.itemBuilder.addImage(FeedXml.readText(xmlPullParser))
                        }
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, TitleTag)) {
                // Title, link and description are only read inside a channel. Within it, an open
                // channel image is checked first, then the item, and anything else belongs to the
                // channel itself.
                if (insideChannel) {
                    if (insideChannelImage) {
                        image.title = FeedXml.readText(xmlPullParser)
                    } else if (insideItem) {
                        builder.itemBuilder.title = FeedXml.readText(xmlPullParser)
                    } else {
                        channel.title = FeedXml.readText(xmlPullParser)
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, LinkTag)) {
                if (insideChannel) {
                    if (insideChannelImage) {
                        image.link = FeedXml.readText(xmlPullParser)
                    } else if (insideItem) {
                        builder.itemBuilder.link = FeedXml.readText(xmlPullParser)
                    } else {
                        channel.link = FeedXml.readText(xmlPullParser)
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, DescriptionTag)) {
                if (insideChannel) {
                    // Unlike title and link, the item is checked before the channel image here.
                    if (insideItem) {
                        val description = FeedXml.readText(xmlPullParser)
                        builder.itemBuilder.description = description
                        builder.extractImage(description)
                    } else if (insideChannelImage) {
                        image.description = FeedXml.readText(xmlPullParser)
                    } else {
                        channel.description = FeedXml.readText(xmlPullParser)
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesAuthorTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.author = FeedXml.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.author = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesDurationTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.duration = FeedXml.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.duration = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesKeywordsTag)) {
                // The text is read before the scope check, so the element is consumed even outside
                // both item and channel. A keyword list that splits to nothing leaves any earlier
                // value in place.
                val keywords = FeedXml.readText(xmlPullParser)
                if (insideItem) {
                    val list = NodeChainHead.splitKeywords(keywords)
                    if (list.isNotEmpty()) {
                        builder.itunesItemBuilder.keywords = list
                    }
                } else if (insideChannel) {
                    val list = NodeChainHead.splitKeywords(keywords)
                    if (list.isNotEmpty()) {
                        itunesChannel.keywords = list
                    }
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesImageTag)) {
                if (insideItem) {
                    val itunesItem = builder.itunesItemBuilder
                    // iTunes images carry the URL in the href attribute, not as element text.
                    itunesItem.image = xmlPullParser.getAttributeValue(null, "href")?.trim()
                } else if (insideChannel) {
                    itunesChannel.image = xmlPullParser.getAttributeValue(null, "href")?.trim()
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesExplicitTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.explicit = FeedXml.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.explicit = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesSubtitleTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.subtitle = FeedXml.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.subtitle = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matches(xmlPullParser, ItunesSummaryTag)) {
                if (insideItem) {
                    builder.itunesItemBuilder.summary = FeedXml.readText(xmlPullParser)
                } else if (insideChannel) {
                    itunesChannel.summary = FeedXml.readText(xmlPullParser)
                }
            }
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.matches(xmlPullParser, ItemTag)) {
            // The item is finished before the flag is cleared, so fields read up to its end tag
            // belong to this item.
            builder.finishItem()
            insideItem = false
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.matches(xmlPullParser, ChannelTag)) {
            insideChannel = false
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.matches(xmlPullParser, ImageTag)) {
            insideChannelImage = false
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.matches(xmlPullParser, ItunesOwnerTag)) {
            // The collected name and email are snapshotted into an immutable owner. A fresh
            // builder is installed so that a later owner block starts empty.
            val owner = builder.ownerBuilder
            itunesChannel.owner = ItunesOwner(owner.name, owner.email)
            builder.ownerBuilder = OwnerBuilder()
            insideItunesOwner = false
        }
        eventType = xmlPullParser.next()
    }
    return builder.build()
}

/**
 * Reads an RSS 1.0 (RDF) feed with the same builder as parseEntry. Channel scope is tested before
 * item scope, so a title, link, description or date seen while both flags are set goes to the
 * channel. If the coroutine is cancelled, the loop stops and whatever was collected so far is
 * still built and returned.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun CoroutineScope.parseResource(xmlPullParser: XmlPullParser): ParsedEntry {
    val builder = NodeChainHead()
    val channel = builder.channelBuilder
    var eventType = xmlPullParser.eventType
    var insideChannel = false
    var insideItem = false
    while (eventType != XmlPullParser.END_DOCUMENT && isActive) {
        if (eventType == XmlPullParser.START_TAG) {
            if (FeedXml.matchesRdf(xmlPullParser, RdfChannelTag)) {
                insideChannel = true
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfItemTag)) {
                insideItem = true
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfTitleTag)) {
                if (insideChannel) {
                    channel.title = FeedXml.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.title = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfLinkTag)) {
                if (insideChannel) {
                    channel.link = FeedXml.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.link = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfDescriptionTag)) {
                if (insideChannel) {
                    channel.description = FeedXml.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.description = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfDateTag)) {
                if (insideChannel) {
                    channel.lastBuildDate = FeedXml.readText(xmlPullParser)
                } else if (insideItem) {
                    builder.itemBuilder.pubDate = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfCategoryTag)) {
                if (insideItem) {
                    val item = builder.itemBuilder
                    val category = FeedXml.readText(xmlPullParser)
                    if (category != null) {
                        item.categories.add(category)
                    }
                }
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfAuthorTag)) {
                if (insideItem) {
                    builder.itemBuilder.author = FeedXml.readText(xmlPullParser)
                }
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfImageTag)) {
                // Taken from the attribute, not the element text, and in any scope. Each later
                // image element replaces the URL set by an earlier one.
                val resource = xmlPullParser.getAttributeValue(null, "rdf:resource")
                builder.imageBuilder.url = resource
            } else if (FeedXml.matchesRdf(xmlPullParser, RdfUpdatePeriodTag) && insideChannel) {
                channel.updatePeriod = FeedXml.readText(xmlPullParser)
            }
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.matchesRdf(xmlPullParser, RdfItemTag)) {
            builder.finishItem()
            insideItem = false
        } else if (eventType == XmlPullParser.END_TAG && FeedXml.matchesRdf(xmlPullParser, RdfChannelTag)) {
            insideChannel = false
        }
        eventType = xmlPullParser.next()
    }
    return builder.build()
}
