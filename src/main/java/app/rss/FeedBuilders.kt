package app.rss

/** A parsed feed: its channel fields and its items, in document order. */
data class ParsedEntry(
    val title: String?,
    val link: String?,
    val description: String?,
    val image: FeedImage?,
    val lastBuildDate: String?,
    val updatePeriod: String?,
    val items: List<FeedItem>,
    val itunesChannelData: ItunesChannelData?,
    val youtubeChannelId: String?,
)

data class FeedImage(val title: String?, val url: String?, val link: String?, val description: String?)

data class FeedItem(
    val guid: String?,
    val title: String?,
    val author: String?,
    val link: String?,
    val pubDate: String?,
    val description: String?,
    val content: String?,
    val image: String?,
    val audio: String?,
    val video: String?,
    val sourceName: String?,
    val sourceUrl: String?,
    val categories: List<String>,
    val commentsUrl: String?,
    val itunesItemData: ItunesItemData?,
    val youtubeItemData: YoutubeItemData?,
)

data class ItunesOwner(val name: String?, val email: String?)

data class ItunesChannelData(
    val author: String?, val categories: List<String>, val duration: String?, val explicit: String?,
    val image: String?, val keywords: List<String>, val newsFeedUrl: String?, val owner: ItunesOwner?,
    val subtitle: String?, val summary: String?, val type: String?,
)

data class ItunesItemData(
    val author: String?, val duration: String?, val episode: String?, val episodeType: String?,
    val explicit: String?, val image: String?, val keywords: List<String>, val subtitle: String?,
    val summary: String?, val season: String?,
)

data class YoutubeItemData(
    val videoId: String?, val title: String?, val thumbnailUrl: String?, val contentUrl: String?,
    val description: String?, val views: Int?, val likes: Int?,
)

class ImageBuilder {
    var title: String? = null
    var url: String? = null
    var link: String? = null
    var description: String? = null

    /** Null while the feed gave no image field. */
    fun build() = if (title == null && url == null && link == null && description == null) null
        else FeedImage(title, url, link, description)
}

class ChannelBuilder {
    var title: String? = null
    var link: String? = null
    var description: String? = null
    var lastBuildDate: String? = null
    var updatePeriod: String? = null
}

class OwnerBuilder {
    var name: String? = null
    var email: String? = null
}

class ItunesChannelBuilder {
    var author: String? = null
    val categories = ArrayList<String>()
    var duration: String? = null
    var explicit: String? = null
    var image: String? = null
    var keywords: List<String> = emptyList()
    var newsFeedUrl: String? = null
    var owner: ItunesOwner? = null
    var subtitle: String? = null
    var summary: String? = null
    var type: String? = null

    /** Null when the feed has no iTunes channel fields. */
    fun build() = ItunesChannelData(author, categories.toList(), duration, explicit, image, keywords, newsFeedUrl,
        owner, subtitle, summary, type).takeIf { it != EMPTY }

    private companion object {
        val EMPTY = ItunesChannelData(null, emptyList(), null, null, null, emptyList(), null, null, null, null, null)
    }
}

class ItunesItemBuilder {
    var author: String? = null
    var duration: String? = null
    var episode: String? = null
    var episodeType: String? = null
    var explicit: String? = null
    var image: String? = null
    var keywords: List<String> = emptyList()
    var subtitle: String? = null
    var summary: String? = null
    var season: String? = null

    /** Null when the item has no iTunes fields. */
    fun build() = ItunesItemData(author, duration, episode, episodeType, explicit, image, keywords, subtitle, summary,
        season).takeIf { it != EMPTY }

    private companion object {
        val EMPTY = ItunesItemData(null, null, null, null, null, null, emptyList(), null, null, null)
    }
}

class EnclosureBuilder {
    var url: String? = null
    var type: String? = null
    var length: Long? = null
}

class YoutubeChannelBuilder {
    var channelId: String? = null
}

class YoutubeItemBuilder {
    var videoId: String? = null
    var title: String? = null
    var thumbnailUrl: String? = null
    var contentUrl: String? = null
    var description: String? = null
    var views: Int? = null
    var likes: Int? = null

    /** Null when the entry has no YouTube fields. */
    fun build() = YoutubeItemData(videoId, title, thumbnailUrl, contentUrl, description, views, likes)
        .takeIf { it != YoutubeItemData(null, null, null, null, null, null, null) }
}

class ItemBuilder {
    var guid: String? = null
    var title: String? = null
    var author: String? = null
    var link: String? = null
    var pubDate: String? = null
    var description: String? = null
    var content: String? = null
    var image: String? = null
    var audio: String? = null
    var video: String? = null
    var sourceName: String? = null
    var sourceUrl: String? = null
    val categories = ArrayList<String>()
    var commentsUrl: String? = null

    /** The item keeps the first non-blank image it is given. */
    fun addImage(url: String?) {
        if (image == null && !url.isNullOrBlank()) image = url.trim()
    }
}
