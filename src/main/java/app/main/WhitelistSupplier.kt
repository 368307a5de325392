package app.main

import app.adblock.WhitelistManager

/**
 * Builds the tabs' site whitelist over the view model's prefs and site settings (was kind 17 of
 * app.ui.search.HomeActionsLambda, which hands it on; ZeusAppViewModel.tabsLazy is built from it).
 */
class WhitelistSupplier(@JvmField val viewModel: ZeusAppViewModel) : () -> Any? {
    override fun invoke(): Any? = WhitelistManager(viewModel.rawAppPrefs, viewModel.siteSettings)
}
