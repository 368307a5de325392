package app.download.ui

import analytics.AnalyticsTracker

/**
 * The remote-control server's event reporter (RemoteServerService builds it with kind 8): each
 * event goes with its parameters to the app's tracker.
 */
class FeedContentLambda(val kind: Int) : (String, Map<String, Any?>) -> Any? {
    override fun invoke(name: String, params: Map<String, Any?>): Any? {
        AnalyticsTracker.instance?.sendCustom(name, params)
        return Unit
    }
}
