package app.ui.search

/**
 * A site the search screen offers: a top website or a recently visited one, with its visit count,
 * its name, its host and its address. Written from its caller, SearchComponents.suggestionList.
 */
data class SiteRecommendation(
    val visits: Int,
    val name: String,
    val website: String,
    val url: String
)
