/*
 * Navigation event carrying a URL to open and a fullscreen flag.
 */
package app.main

data class OpenUrl(
    val url: String,
    val fullscreen: Boolean
) : NavigationEvent()
