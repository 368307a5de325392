/*
 * Suggestion label holding suggested query text and whether it came from trending.
 */
package app.search3

data class QuerySuggestion(
    val text: String, val trending: Boolean,
) : SourceLabel()
