package app.browser

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.actions2.TabManager
import app.ads2.ServerApi
import analytics.AnalyticsTracker
import app.billing.BillingManager
import app.config.AppConfig
import app.dialogs.BrowserActions
import app.input.KeyboardSubmit
import app.main.ZeusAppViewModel
import app.browser.BrowserMenuActions
import app.browser.BrowserScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the nav graph. The "browser" route renders BrowserNavHost with the constructor arguments
 * unchanged, then BrowserScreen registers its own routes on the same builder.
 */
class BrowserNavBuilder(
    private val browser: ZeusAppViewModel,
    private val config: BrowserInitialConfig,
    private val uiState: MutableState<*>,
    private val tabsManager: TabManager,
    private val navController: NavHostController,
    private val onNavigate: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val overlayState: MutableState<*>,
    private val dialogState: MutableState<*>,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(e: NavGraphBuilder) {
        val NavHost = e
        NavHost.composable(route = "browser") {
            BrowserNavHost(
                browser,
                config,
                uiState,
                tabsManager,
                navController,
                onNavigate,
                onBack,
                onClose,
                overlayState,
                dialogState,
            )
        }

        // These routes share navController, overlayState and dialogState with the "browser" route,
        // so dialogs and overlays opened from either side use the same state.
        val navHost2 = NavHost
        val s = browser.navStyle
        BrowserScreen.registerRoutes(
            navHost2,
            browser,
            BrowserActions(navController, overlayState, dialogState, 7),
            BrowserBackHandler(navController, 0),
            BrowserMenuActions(navController, 2),
            s,
        )
    }
}

/**
 * Wraps KeyboardSubmit.onSubmit as a keyboard action and ignores the KeyboardActionScope argument.
 * text is fixed when the action is built, so changed input needs a new instance.
 */
class KeyboardSubmitAction(
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val inputState: MutableState<*>,
    private val billing: BillingManager,
    private val analytics: AnalyticsTracker,
    private val text: String,
    private val appConfig: AppConfig,
    private val serverApi: ServerApi,
    private val onResult: (Any?) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(e: KeyboardActionScope) {
        KeyboardSubmit.onSubmit(
            onDone,
            scope,
            context,
            inputState,
            billing,
            analytics,
            text,
            appConfig,
            serverApi,
            onResult,
        )
    }
}
