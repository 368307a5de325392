/*
 * Navigation event carrying a search query, an optional source and a fullscreen flag.
 */
package app.main

data class Search(
    val query: String,
    val source: String?,
    val fullscreen: Boolean
) : NavigationEvent()
