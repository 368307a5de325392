/*
 * Route carrying a search query, a fullscreen flag and an optional source.
 */
package app.nav

data class Search(
    val q: String,
    val fullscreen: Boolean,
    val source: String?,
) : Route()
