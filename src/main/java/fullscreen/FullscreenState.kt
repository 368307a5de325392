package fullscreen

import app.billing.BillingManager

/**
 * The view model's pro-version state: the billing manager and the loader of the pro-version
 * options from remote config (app.flow.ConfigLoader kind 3).
 */
class FullscreenState(
    val billing: BillingManager,
    val optionsLoader: suspend () -> Any?
)
