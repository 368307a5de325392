package app.ads2

import app.core2.UrlRouter

/** The host configs the server API loaded, routed by host name (a "*" label matches any one label). */
class RemoteConfigs {
    val router = UrlRouter()

    /** The config routed for [host], or null when none matches. */
    fun findHostConfig(host: String): HostConfig? =
        UrlRouter.matchNode(router.root, host.lowercase().trim('.').split('.').asReversed(), 0) as HostConfig?
}
