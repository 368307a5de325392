package app.screens

import app.browser.AppNavigationActions
import app.main.OpenSearchAction
import app.main.WebViewEffect
import app.main.ZeusAppViewModel
import app.ui.menu.MainScreen
import main.CallbackAdapter

/**
 * The main route's content in the app's nav host (MainNavGraph registers it for MainScreenRoute):
 * the main screen with its tab menu, given the open lambda (URL, flag, fullscreen) and the nav
 * controller. (Body of the merged app.ui2.ScreenContentLambda2, kind 7, moved into its own class;
 * ScreenContentLambda2 hands that kind on to it. The first commit named the screen it shows
 * FeedSourcesScreen; it is app.ui.menu.MainScreen, whose seven parameters these are.)
 */
@Suppress("UNCHECKED_CAST")
class MainScreenContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, arg: Any?, composerArg: Any?, flagsArg: Any?) {
        val viewModel = first as ZeusAppViewModel
        val onSourceAction = second as Function3<Any?, Any?, Any?, Unit>
        val navController = third as o8.b0_2
        val composer = composerArg as i1.r_2
        val empty = i1.m_2.a
        val actionChanged = composer.f(onSourceAction)
        var adapter = composer.P()
        // Each of the five callbacks is held separately, so a new navController rebuilds
        // only those that capture it. onSourceAction is passed both adapted and as given.
        if (actionChanged || adapter == empty) {
            adapter = CallbackAdapter(0, onSourceAction)
            composer.m0(adapter)
        }
        val onAdapted = adapter as Function1<Any?, Unit>
        val openChanged = composer.h(navController) or composer.h(viewModel)
        var opener = composer.P()
        if (openChanged || opener == empty) {
            opener = WebViewEffect(navController, viewModel)
            composer.m0(opener)
        }
        val onOpen = opener as Function1<Any?, Unit>
        val firstNavChanged = composer.h(navController)
        var firstNav = composer.P()
        if (firstNavChanged || firstNav == empty) {
            // The same class with kind 2 and, below, kind 3 gives two distinct callbacks,
            // each checked on its own.
            firstNav = AppNavigationActions(navController, 2)
            composer.m0(firstNav)
        }
        val onFirstNav = firstNav as Function1<Any?, Unit>
        val secondNavChanged = composer.h(navController)
        var secondNav = composer.P()
        if (secondNavChanged || secondNav == empty) {
            secondNav = AppNavigationActions(navController, 3)
            composer.m0(secondNav)
        }
        val onSecondNav = secondNav as Function1<Any?, Unit>
        val runnerChanged = composer.h(navController) or composer.h(viewModel)
        var runner = composer.P()
        if (runnerChanged || runner == empty) {
            runner = OpenSearchAction(navController, viewModel)
            composer.m0(runner)
        }
        MainScreen(viewModel, onAdapted, onOpen, onFirstNav, onSourceAction, onSecondNav, runner as Function0<Unit>)
    }
}
