/*
 * Wraps a saved search query as one kind of suggestion label.
 */
package app.search3

import app.db.entity.SearchQuery

data class HistorySearchQuery(
    val searchQuery: SearchQuery,
) : SourceLabel()
