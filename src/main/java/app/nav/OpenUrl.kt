/*
 * Route to open a URL string, with a fullscreen flag and an optional source.
 */
package app.nav

data class OpenUrl(
    val url: String,
    val fullscreen: Boolean,
    val source: String?
) : Route()
