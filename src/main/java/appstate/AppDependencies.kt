package appstate

import analytics.AnalyticsTracker
import app.billing.BillingManager
import prefs.AppPrefs

/**
 * Holds these four dependencies together. It has no behaviour of its own.
 */
class AppDependencies(
    val rawAppPrefs: AppPrefs,
    val billing: BillingManager,
    val tracking: AnalyticsTracker,
    val stateHolder: AppStateHolder
)
