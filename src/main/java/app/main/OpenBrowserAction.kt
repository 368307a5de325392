package app.main

/**
 * The app's open lambda (URL, flag, fullscreen) that ShowPlayerPanel hands to its screens: opens the
 * browser through R8's ef.s0_2.k with the nav controller and the view model's tab manager. (Body of
 * the merged ae.ScreenLambda, kind 14, moved into its own class; ScreenLambda hands that kind on to
 * it.)
 */
class OpenBrowserAction(
    private val target: Any?,
    private val extra: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val navigator = target as o8.b0_2
        val viewModel = extra as ZeusAppViewModel
        // url may be null. It is forwarded as is, and url == null is passed as a separate
        // flag.
        val url = p1 as String?
        val option = p2 as Boolean
        val extraOption = p3 as Boolean?
        ef.s0_2.k(navigator, viewModel.tabsManager, url, url == null, option, extraOption, 96)
        return Unit
    }
}
