/*
 * Holds the startup flags for the browser screen; its serialized form is defined by
 * BrowserInitialConfigSerializer.
 */
package app.browser

import kotlinx.serialization.Serializable

@Serializable(with = BrowserInitialConfigSerializer::class)
data class BrowserInitialConfig(
    val openSearch: Boolean,
    val openPlayer: Boolean,
    val fullscreen: Boolean?,
    val openSearchScreen: Boolean = false
)
