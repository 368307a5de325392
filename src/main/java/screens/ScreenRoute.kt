package screens

import app.browser.BrowserState
import app.browser2.PrivacyProtectionSection
import app.compose.ActionWrapper
import app.main.ZeusAppViewModel
import app.settings.SettingsSection
import app.ui7.DownloadsScreen
import app.ui7.LoadUrlAction
import app.ui7.SettingsScreen

/**
 * The browser menu's Downloads (kind 4), AdBlocker (5) and settings/{initialFocus} (6) routes, which
 * BrowserRoutes registers (moved out of the merged app.ui2.ScreenContentLambda2, which hands these
 * kinds on). The three untyped slots mean something different for each kind.
 */
@Suppress("UNCHECKED_CAST")
class ScreenRoute(
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val action: Any?,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    constructor(kind: Int, source: Any?, extra: Any?, action: Function0<Unit>) : this(source, extra, action, kind)

    /**
     * Fixes kind to 4, so viewModel becomes source, extra becomes the navigation callback and
     * action the back callback, which is what the kind 4 branch casts them to.
     */
    constructor(viewModel: ZeusAppViewModel, action: Function0<Unit>, extra: Function1<Any?, Unit>) : this(viewModel, extra, action, 4)

    override fun invoke(scope: Any?, arg: Any?, composerArg: Any?, flagsArg: Any?) {
        when (kind) {
            4 -> {
                val viewModel = source as ZeusAppViewModel
                val onBack = action as Function0<Unit>
                val onNavigate = extra as Function1<Any?, Unit>
                DownloadsScreen(viewModel, onBack) { onNavigate(it) }
            }
            5 -> {
                val onBack = action as Function0<Unit>
                val browserState = source as BrowserState
                val viewModel = extra as ZeusAppViewModel
                val composer = composerArg as i1.r_2
                val changed = composer.f(onBack)
                var wrappedBack = composer.P()
                if (changed || wrappedBack == i1.m_2.a) {
                    wrappedBack = ActionWrapper(23, onBack)
                    composer.m0(wrappedBack)
                }
                // Both the raw onBack and its wrapped form are passed on: the sheet closes on
                // Back, and again once its page is reloaded.
                PrivacyProtectionSection(
                    onDismiss = onBack, onReloaded = { (wrappedBack as kp.a_2).invoke() },
                    browserState = browserState, viewModel = viewModel, isCurrentBrowserTabPrivate = false,
                )
            }
            else -> {
                val onBack = action as Function0<Unit>
                val viewModel = source as ZeusAppViewModel
                val loadUrlAction = extra as LoadUrlAction
                val entry = arg as androidx.navigation.NavBackStackEntry
                val bundle = entry.arguments
                // A missing bundle or key yields "", which matches no enum name, so the section
                // falls back to SettingsSection.None.
                val initialFocus = bundle?.getString("initialFocus") ?: ""
                // The match is exact and case-sensitive.
                val section = SettingsSection.entries.firstOrNull { it.name == initialFocus }
                SettingsScreen(section ?: SettingsSection.None, onBack, viewModel, loadUrlAction)
            }
        }
    }
}
