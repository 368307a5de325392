package app.main

/**
 * The tabs' site whitelist over the prefs and site settings (was kind 17 of
 * app.ui.search.HomeActionsLambda, which hands it on; ZeusAppViewModel.tabsLazy is built from it):
 * the app's one, which the tabs' blockers set up under an earlier view model read too.
 */
class WhitelistSupplier(@JvmField val viewModel: ZeusAppViewModel) : () -> Any? {
    override fun invoke(): Any? = getAppModule().whitelist.value
}
