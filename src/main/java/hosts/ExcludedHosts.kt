package hosts

import app.main.getAppModule

/**
 * Whether the page's player controls keep off [host] (written from its caller, the tabs'
 * TabWebViewClient): the server's video-player blacklist names it, an exact entry the host itself
 * and another any host holding it, as the video finder matches them.
 */
fun isExcludedHost(host: String): Boolean =
    getAppModule().settings.videoPlayerBlacklist.any { if (it.exactMatch) it.host == host else host.contains(it.host) }
