package app.widgets

/** An XML element or attribute name of a feed, compared with the parser's names ignoring case. */
open class XmlName(val value: String)

// Root elements: RSS, Atom and RSS 1.0 (RDF).
object RssTag : XmlName("rss")
object FeedTag : XmlName("feed")
object XmlNamespaces : XmlName("rdf:RDF")

// RSS 2.0, shared by channel and item.
object TitleTag : XmlName("title")
object LinkTag : XmlName("link")
object DescriptionTag : XmlName("description")
object ImageTag : XmlName("image")
object UrlTag : XmlName("url")
object ItunesAuthorTag : XmlName("itunes:author")
object ItunesDurationTag : XmlName("itunes:duration")
object ItunesKeywordsTag : XmlName("itunes:keywords")
object ItunesImageTag : XmlName("itunes:image")
object ItunesExplicitTag : XmlName("itunes:explicit")
object ItunesSubtitleTag : XmlName("itunes:subtitle")
object ItunesSummaryTag : XmlName("itunes:summary")

// RSS 2.0 channel.
object ChannelTag : XmlName("channel")
object LastBuildDateTag : XmlName("lastBuildDate")
object UpdatePeriodTag : XmlName("sy:updatePeriod")
object ItunesCategoryTag : XmlName("itunes:category")
object ItunesOwnerTag : XmlName("itunes:owner")
object ItunesOwnerNameTag : XmlName("itunes:name")
object ItunesOwnerEmailTag : XmlName("itunes:email")
object ItunesTypeTag : XmlName("itunes:type")
object ItunesNewFeedUrlTag : XmlName("itunes:new-feed-url")

// RSS 2.0 item.
object ItemTag : XmlName("item")
object AuthorTag : XmlName("dc:creator")
object DcDateTag : XmlName("dc:date")
object CategoryTag : XmlName("category")
object MediaThumbnailTag : XmlName("media:thumbnail")
object MediaContentTag : XmlName("media:content")
object EnclosureTag : XmlName("enclosure")
object ContentTag : XmlName("content:encoded")
object PubDateTag : XmlName("pubDate")
object DateTag : XmlName("time")
object GuidTag : XmlName("guid")
object SourceTag : XmlName("source")
object CommentsTag : XmlName("comments")
object ItemImageTag : XmlName("thumb")
object MediaImageTag : XmlName("News:Image")
object ItunesEpisodeTag : XmlName("itunes:episode")
object ItunesSeasonTag : XmlName("itunes:season")
object ItunesEpisodeTypeTag : XmlName("itunes:episodeType")

// RSS 1.0 (RDF).
object RdfChannelTag : XmlName("channel")
object RdfItemTag : XmlName("item")
object RdfTitleTag : XmlName("title")
object RdfLinkTag : XmlName("link")
object RdfDescriptionTag : XmlName("description")
object RdfDateTag : XmlName("dc:date")
object RdfCategoryTag : XmlName("dc:subject")
object RdfAuthorTag : XmlName("dc:creator")
object RdfImageTag : XmlName("image")
object RdfUpdatePeriodTag : XmlName("sy:updatePeriod")

// Atom, with the YouTube and Media RSS elements of YouTube's Atom feeds.
object AtomEntryTag : XmlName("entry")
object AtomIconTag : XmlName("icon")
object AtomAuthorNameTag : XmlName("name")
object AtomIdTag : XmlName("id")
object AtomContentTag : XmlName("content")
object AtomUpdatedTag : XmlName("updated")
object AtomPublishedTag : XmlName("published")
object AtomSubtitleTag : XmlName("subtitle")
object AtomSummaryTag : XmlName("summary")
object YoutubeChannelIdTag : XmlName("yt:channelId")
object YoutubeVideoIdTag : XmlName("yt:videoId")
object MediaTitleTag : XmlName("media:title")
object MediaDescriptionTag : XmlName("media:description")
object MediaStatisticsTag : XmlName("media:statistics")
object MediaStarRatingTag : XmlName("media:starRating")

/** A feed document to parse. */
class FeedSource(val inputStream: java.io.InputStream)
