package appstate

import analytics.AnalyticsTracker
import app.billing.BillingManager
import prefs.AppPrefs

/**
 * Holds these four dependencies together for the remote-control server (the Application hands it
 * out as RemoteServerHooksProvider); its pages are read through [state].
 */
class AppDependencies(
    val rawAppPrefs: AppPrefs,
    val billing: BillingManager,
    val tracking: AnalyticsTracker,
    val state: AssetsConfig
) {
    /** Whether the user has the pro version, as the billing manager's pro state says now. */
    fun isProVersion(): Boolean = billing.observeConnected().value
}
