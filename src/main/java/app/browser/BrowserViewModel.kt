/*
 * Owns the browser's state and its WebView pager for as long as the view model lives. On creation
 * it streams two things into TabsCollector: the tab list paired with the incognito flag, and the
 * current tab. TabsCollector hands them to the pager, or keeps them until a pager is attached.
 * When the view model is cleared, every WebView is detached from the pager.
 */
package app.browser

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.Color
import app.actions2.TabManager
import app.core.Logger2
import app.main.ZeusAppViewModel
import app.webview2.WebViewPagerController
import com.mivodex.zeus.App
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * buttonColors arrives as a raw Long and is wrapped in a Color for the state.
 */
class BrowserViewModel(
    app: App,
    browser: ZeusAppViewModel,
    tabsManager: TabManager,
    config: BrowserInitialConfig,
    buttonColors: Long,
) : ViewModel() {
    /**
     * The state's collectors run in viewModelScope, so they stop when the view model is cleared.
     */
    val state = BrowserState(
        context = app,
        coroutineScope = viewModelScope,
        controller = browser,
        tabsManager = tabsManager,
        config = config,
        buttonColors = Color(buttonColors),
    )
    val pagerController = WebViewPagerController()

    init {
        // distinctUntilChanged drops a pair equal to the last one, so an unchanged list and flag
        // are not sent to the pager again.
        combine(
            tabsManager.tabsFlow,
            tabsManager.incognitoEnabled,
        ) { tabs, isIncognito ->
            Pair(tabs, isIncognito)
        }.distinctUntilChanged()
            .onEach(TabsCollector(this, 0)::emit)
            .launchIn(viewModelScope)

        // The current tab goes to the pager as it changes (TabsCollector's other kind).
        viewModelScope.launch {
            // filterNotNull skips moments with no current tab, so the pager is never handed a null
            // tab.
            tabsManager.currentTab.filterNotNull().collect(TabsCollector(this@BrowserViewModel, 1)::emit)
        }

    }

    override fun onCleared() {
        val pager = pagerController.controller
        if (pager != null) {
            Logger2.d("WebViewPager", "destroy()")
            for ((id, view) in pager.webViews) {
                Logger2.d("WebViewPager", "removing WebView: id: $id")
                // Each view is removed inside its own try block, so a failure is logged and the
                // remaining views are still removed.
                try {
                    if (view.visibility == View.VISIBLE) {
                        view.onPause()
                    }
                    pager.removeView(view)
                    view.eventsHandler = null
                } catch (e: Exception) {
                    Logger2.e("WebViewPager", "Error while removing WebView", e)
                }
            }
        }
    }

}
