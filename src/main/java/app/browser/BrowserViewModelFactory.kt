/*
 * Builds a BrowserViewModel from the stored app, view models, tab manager and config for whatever
 * class is requested, passing timeout on as the raw button color value.
 */
package app.browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions2.TabManager
import app.main.ZeusAppViewModel
import com.mivodex.zeus.App

class BrowserViewModelFactory(
    val app: App,
    val browser: ZeusAppViewModel,
    val tabsManager: TabManager,
    val config: BrowserInitialConfig,
    val timeout: Long
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BrowserViewModel(
        app = app,
        browser = browser,
        tabsManager = tabsManager,
        config = config,
        buttonColors = timeout,
    ) as T
}
