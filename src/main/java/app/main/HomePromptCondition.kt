package app.main

/**
 * Whether the home screen's prompt is due (was kind 19 of app.ui.search.HomeActionsLambda, which
 * hands it on; ZeusAppViewModel.stateHolder derives from it).
 */
class HomePromptCondition(@JvmField val viewModel: ZeusAppViewModel) : () -> Any? {
    override fun invoke(): Any? {
        val appPrefs = viewModel.rawAppPrefs
        // True only for a user who is not premium, has the ads flag off, has not yet seen the
        // intro, and is in the second session or later. A counter of 1 gives false and 2 gives
        // true.
        return !appPrefs.premiumFlag.state.value && !appPrefs.adsFlag.state.value && !viewModel.introShown &&
            appPrefs.stats.launchCount.intValue >= 2
    }
}
