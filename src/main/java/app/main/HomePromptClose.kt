package app.main

/**
 * The home rating prompt's x (was kind 24 of app.ui.search.HomeActionsLambda, which hands it on):
 * sets premiumFlag, which ends HomePromptCondition for good.
 */
class HomePromptClose(@JvmField val viewModel: ZeusAppViewModel) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.rawAppPrefs.premiumFlag.set(true)
        return Unit
    }
}
