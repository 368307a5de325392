package app.nav

import analytics.AnalyticsTracker

/**
 * A launch target parsed from a VIEW intent (DeepLinkHelper.parseIntent). Sealed, so a `when`
 * over it covers every kind of launch.
 */
sealed class Route {
    /** Reports the launch with its kind and, for the custom links, the source query parameter. */
    fun track(tracker: AnalyticsTracker) {
        val source = when (this) {
            is OpenUrl -> source
            is Search -> source
            else -> null
        }
        tracker.sendCustom("launch_intent", mapOf("type" to javaClass.simpleName, "source" to source))
    }
}
