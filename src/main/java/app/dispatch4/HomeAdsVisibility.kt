package app.dispatch4

import app.billing.BillingManager
import app.main.ZeusAppViewModel

/**
 * Whether the home screen shows ads (was kind 21 of ActionRunner; ZeusAppViewModel derives
 * homeDisplayState from it).
 */
class HomeAdsVisibility(
    @JvmField val premium: BillingManager,
    @JvmField val viewModel: ZeusAppViewModel,
) : () -> Any? {
    override operator fun invoke(): Any? {
        // True only for non-premium users while ads are switched on.
        return premium.observeConnected().value.not() && viewModel.adsEnabled.value
    }
}
