/*
 * Suggestion label for a website, holding its URL and optional title.
 */
package app.search3

data class WebsiteSuggestion(val url: String, val title: String?) : SourceLabel()
