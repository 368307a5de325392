package app.ui7

import app.actions.CallbackAction
import app.webview2.WebTab
import app.main.ZeusAppViewModel
import app.navhost.NavHostScreen
import i1.m_2
import i1.r_2

/**
 * Content of the browser menu's Bookmarks route (kind 0, the bookmarks' own nav host over the tab)
 * and History route (kind 1), which BrowserRoutes registers (it names this class LinkListRoute).
 */
class NavRouteContent private constructor(
    @JvmField val kind: Int,
    @JvmField val onBack: () -> Unit,
    @JvmField val navigator: ZeusAppViewModel,
    @JvmField val webView: WebTab,
    @JvmField val onNavigate: () -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Callbacks first gives kind 1 (history route); the web tab first gives kind 0 (nav host
     * route).
     */
    constructor(onBack: () -> Unit, navigator: ZeusAppViewModel, webView: WebTab, onNavigate: () -> Unit) :
        this(1, onBack, navigator, webView, onNavigate)

    constructor(webView: WebTab, onBack: () -> Unit, navigator: ZeusAppViewModel, onNavigate: () -> Unit) :
        this(0, onBack, navigator, webView, onNavigate)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, backStackEntry: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = third as r_2
                val navigate = onNavigate
                // Only the callback is checked, because the remembered CallbackAction captures
                // nothing else.
                val changed = composer.f(navigate)
                var remembered = composer.P()
                // Reuses the remembered callback unless its input changed.
                if (changed || remembered == m_2.a) {
                    remembered = CallbackAction(25, navigate)
                    composer.m0(remembered)
                }
                NavHostScreen(webView, onBack, navigator, remembered as () -> Unit)
            }
            else -> {
                val composer = third as r_2
                val historyRepository = navigator.historyRepository
                val tab = webView
                // The tab is checked as well, since the remembered LoadUrlAction captures it;
                // without this a new tab would keep receiving loads meant for it.
                val tabChanged = composer.h(tab)
                val navigate = onNavigate
                val changed = tabChanged or composer.f(navigate)
                var remembered = composer.P()
                // Reuses the remembered callback unless its inputs changed.
                if (changed || remembered == m_2.a) {
                    // The history list hands the picked entry's url, which kind 0 loads.
                    remembered = LoadUrlAction(tab, navigate, 0)
                    composer.m0(remembered)
                }
                HistoryScreen(onBack, historyRepository) { (remembered as LoadUrlAction).invoke(it) }
            }
        }
        return Unit
    }
}
