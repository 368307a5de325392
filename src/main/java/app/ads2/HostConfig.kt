/*
 * Holds the settings applied to a list of hosts: an optional viewport mode, scale factor and user
 * agent, and on/off switches for ad blocking and its layers, video tools, history, address bar
 * display and clearing cookies and local storage.
 */
package app.ads2

import app.webview2.ViewportMode

data class HostConfig(
    val hosts: List<String>,
    val viewport: ViewportMode?,
    val scaleFactor: Float?,
    val userAgent: String?,
    val adBlockOn: Boolean,
    val adBlockNetworkFiltersOn: Boolean,
    val adBlockCosmeticFiltersOn: Boolean,
    val adBlockScriptletsOn: Boolean,
    val videoRequestFinder: Boolean,
    val videoPlayerControlsExtensionOn: Boolean,
    val disableHistory: Boolean,
    val hideAddressBarUrl: Boolean,
    val videoDownloader: Boolean,
    val videoFinderJs: Boolean,
    val clearCookies: Boolean,
    val clearLocalStorage: Boolean,
    val keepAdblockDisabled: Boolean,
    val cookieBannerBlockerOn: Boolean?,
    val userAgentRemoveWV: Boolean?,
    val userAgentAddCustomSuffix: Boolean?,
)
