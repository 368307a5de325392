package app.ixronia

/**
 * Represents a recommended site.
 *
 * @param title The title of the site.
 * @param description The description of the site.
 * @param url The url of the site.
 * @param imageUrl The image url of the site.
 * @param weight Weight of the site.
 */
data class RecommendationSite(
    val title: String,
    val description: String,
    val url: String,
    val imageUrl: String,
    val weight: Int,
)
