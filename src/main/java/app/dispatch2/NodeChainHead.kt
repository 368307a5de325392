package app.dispatch2

import app.rss.ChannelBuilder
import app.rss.EnclosureBuilder
import app.rss.FeedItem
import app.rss.ImageBuilder
import app.rss.ItemBuilder
import app.rss.ItunesChannelBuilder
import app.rss.ItunesItemBuilder
import app.rss.OwnerBuilder
import app.rss.ParsedEntry
import app.rss.YoutubeChannelBuilder
import app.rss.YoutubeItemBuilder

/**
 * Collects one feed while a parser walks it: the channel's builders, and the builders of the item
 * being read, which finishItem turns into an item and clears.
 */
class NodeChainHead {
    val channelBuilder = ChannelBuilder()
    val imageBuilder = ImageBuilder()
    val itunesChannelBuilder = ItunesChannelBuilder()
    val youtubeChannelBuilder = YoutubeChannelBuilder()
    var ownerBuilder = OwnerBuilder()
    var itemBuilder = ItemBuilder()
    var itunesItemBuilder = ItunesItemBuilder()
    var enclosureBuilder = EnclosureBuilder()
    var youtubeItemBuilder = YoutubeItemBuilder()
    private val items = ArrayList<FeedItem>()

    /** Gives the item the first picture of an HTML text (an img element's src), unless it has one. */
    fun extractImage(html: String?) {
        if (html == null || itemBuilder.image != null) return
        IMG_SRC.find(html)?.let { itemBuilder.addImage(it.groupValues[1]) }
    }

    fun finishItem() {
        val item = itemBuilder
        items.add(FeedItem(item.guid, item.title, item.author, item.link, item.pubDate, item.description,
            item.content, item.image, item.audio, item.video, item.sourceName, item.sourceUrl, item.categories.toList(),
            item.commentsUrl, itunesItemBuilder.build(), youtubeItemBuilder.build()))
        itemBuilder = ItemBuilder()
        itunesItemBuilder = ItunesItemBuilder()
        enclosureBuilder = EnclosureBuilder()
        youtubeItemBuilder = YoutubeItemBuilder()
    }

    fun build() = ParsedEntry(channelBuilder.title, channelBuilder.link, channelBuilder.description,
        imageBuilder.build(), channelBuilder.lastBuildDate, channelBuilder.updatePeriod, items.toList(),
        itunesChannelBuilder.build(), youtubeChannelBuilder.channelId)

    companion object {
        private val IMG_SRC = Regex("<img[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

        /** "news, tech ,," gives [news, tech]. */
        fun splitKeywords(keywords: String?): List<String> =
            keywords?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    }
}
