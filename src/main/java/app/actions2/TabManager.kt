/*
 * Owns the browser's tab list, the selected tab and the incognito switch. Every change made here
 * except removeIncognitoTabs pushes a summary to controllerProvider. createTab builds each tab's
 * WebViewConfig from prefs and remote config, lets every listener set it up, then selects it. The
 * close paths remove tabs at once but dispose them later in coroutines. Leaving incognito also
 * drops incognito tabs and clears the incognito WebView profile.
 */
package app.actions2

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.webkit.ProfileStore
import androidx.webkit.WebViewFeature
import app.config.RemoteConfigRepository
import app.browser.FilterTabsSuspend
import app.core.Logger2
import app.country.TunnelServerProvider
import appstate.TabsState
import prefs.AppPrefs
import app.remote.SimpleTabState
import app.webview2.ScaleMode
import app.webview2.TabState
import app.webview2.ViewportMode
import app.webview2.WebTab
import app.webview2.WebViewConfig
import tabs.TabCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TabManager(
    private val defaultUrlProvider: () -> String?,
    private val rawAppPrefs: AppPrefs,
    private val firebaseRemoteConfigUtil: RemoteConfigRepository,
    private val desktopScale: Int,
    private val mobileScale: Int
) {
    /**
     * Called in insertion order: setupTab runs for each new tab before it is selected, and
     * onIncognitoModeChanged runs after a mode switch is applied.
     */
    val listeners = ArrayList<TabCallbacks>()
    private val tabs = SnapshotStateList<WebTab>()
    /** Told the tab list after each change, for the remote control. */
    var controllerProvider: TabsState? = null

    private val _currentTab = MutableStateFlow<WebTab?>(null)
    val currentTab: StateFlow<WebTab?> = _currentTab

    private val _incognitoEnabled = MutableStateFlow(false)
    val incognitoEnabled: StateFlow<Boolean> = _incognitoEnabled

    /**
     * toList copies the snapshot list so each emission is fixed; combine emits again when either
     * the tabs or the incognito flag change, and hands both to the FilterTabsSuspend function.
     */
    val tabsFlow = combine(snapshotFlow { tabs.toList() }, incognitoEnabled, FilterTabsSuspend(3, 1, null) as suspend (List<WebTab>, Boolean) -> List<WebTab>)

    /**
     * Pre-incremented in createTab, so ids start at 1 and are not reused after a tab closes.
     */
    private var tabIdCounter = 0
    /**
     * Dispatchers.Main queues launched work, so dispose2 runs after the tab has already left the
     * list.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    fun createTab(
        parentId: Int? = null,
        initialUrl: String? = null
    ): WebTab {
        val url = initialUrl ?: defaultUrlProvider.invoke()
        val remoteConfig = firebaseRemoteConfigUtil.firebaseConfig
        remoteConfig.getString("user_agent_webview_mobile")
        remoteConfig.getString("user_agent_webview_desktop")
        // Viewport mode and incognito are fixed when the tab is created; later pref or mode
        // changes do not touch an existing tab's config.
        val webViewMode = if (rawAppPrefs.desktopMode.value) ViewportMode.DESKTOP else ViewportMode.MOBILE
        val isIncognito = incognitoEnabled.value
        val mobileUserAgent = remoteConfig.getString("user_agent_webview_mobile")
        val desktopUserAgent = remoteConfig.getString("user_agent_webview_desktop")

        val config = WebViewConfig(
            true,
            isIncognito,
            true,
            mobileUserAgent,
            desktopUserAgent,
            desktopScale,
            mobileScale,
            false,
            false,
            webViewMode,
            true,
            ScaleMode.Scale
        )
        val tab = WebTab(
            ++tabIdCounter,
            TabState(config = config, parentId = parentId),
            url,
            System.currentTimeMillis()
        )

        tabs.add(tab)
        listeners.forEach { it.setupTab(tab) }
        selectTab(tab.tabId)
        controllerProvider?.setTabs(toTabInfoList())
        return tab
    }

    fun closeTab(tabId: Int) {
        val tab = findTab(tabId) ?: return
        scope.launch { tab.dispose2() }
        tabs.remove(tab)

        val tabsForCurrentMode = getTabsForMode()
        if (tabsForCurrentMode.isNotEmpty()) {
            // Selection goes to the last tab of the current mode, whether or not the closed tab
            // was selected: with tabs 1, 2, 3 and 1 selected, closing 2 selects 3.
            _currentTab.value = tabsForCurrentMode.last()
        } else {
            _currentTab.value = null
            // When the last incognito tab closes and no proxy is bound, incognito mode is left,
            // which also wipes the incognito profile.
            if (tab.state.config.incognito) {
                val proxyActive = TunnelServerProvider.getInstance().proxyBound.value
                if (!proxyActive) {
                    setIncognitoMode(false)
                }
            }
        }
        controllerProvider?.setTabs(toTabInfoList())
    }

    fun closeTabsByMode(incognito: Boolean) {
        val scope = this.scope
        if (incognito) {
            // With true, tabs whose incognito flag matches the current mode close, and the
            // selection is cleared only if it was among them, with no replacement picked; with
            // false, tabs of both modes close.
            val tabsToClose = tabs.filter { it.state.config.incognito == incognitoEnabled.value }
            tabsToClose.forEach { tab ->
                if (_currentTab.value == tab) {
                    _currentTab.value = null
                }
                scope.launch { tab.dispose2() }
            }
            tabs.removeAll(tabsToClose)
        } else {
            tabs.forEach { tab ->
                scope.launch { tab.dispose2() }
            }
            tabs.clear()
            _currentTab.value = null
        }
        controllerProvider?.setTabs(toTabInfoList())
    }

    fun selectTab(tabId: Int) {
        val currentTabValue = _currentTab.value
        // Re-selecting the current tab is a no-op with no push; an unknown id leaves the selection
        // as it is but still pushes the list.
        if (currentTabValue == null || tabId != currentTabValue.tabId) {
            val tab = findTab(tabId)
            if (tab != null) {
                _currentTab.value = tab
            }
            controllerProvider?.setTabs(toTabInfoList())
        }
    }

    fun setIncognitoMode(enable: Boolean) {
        val current = incognitoEnabled.value
        if (enable == current) return
        _incognitoEnabled.value = enable

        if (!enable) {
            val cur = _currentTab.value
            removeIncognitoTabs()
            if (cur != null && cur.state.config.incognito) {
                val scope = this.scope
                // Launched on the main dispatcher, it selects the newest normal tab after this
                // call returns; with no normal tabs nothing is current.
                scope.launch { getTabsForMode().lastOrNull()?.let { selectTab(it.tabId) } }
            }
            try {
                // Profile data is wiped only where WebView supports multiple profiles; any failure
                // is logged, so listeners are still notified below.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                    val profileStore: ProfileStore = ProfileStore.getInstance()
                    val profile = profileStore.getProfile("incognito")
                    if (profile != null) {
                        profile.webStorage.deleteAllData()
                        profile.cookieManager.removeAllCookies(null)
                        profile.geolocationPermissions.clearAll()
                    }
                    Logger2.warn("IncognitoUtils", "incognito data deleted", null)
                }
            } catch (t: Throwable) {
                Logger2.error("IncognitoUtils", "setIncognitoMode: error while deleting incognito profile", t)
            }
        }

        listeners.forEach { it.onIncognitoModeChanged(enable) }
        controllerProvider?.setTabs(toTabInfoList())
    }

    fun toTabInfoList(): ArrayList<SimpleTabState> {
        val selectedId = _currentTab.value?.tabId
        // Covers tabs of both modes in list order; a missing title becomes an empty string, while
        // a null URL becomes the text "null".
        return tabs.mapTo(ArrayList(tabs.size)) { tab ->
            SimpleTabState(
                tab.state.title.value ?: "",
                tab.state.url.value.toString(),
                selectedId != null && tab.tabId == selectedId,
                tab.tabId,
                tab.state.config.incognito
            )
        }
    }

    fun findTab(tabId: Int): WebTab? {
        return tabs.firstOrNull { it.tabId == tabId }
    }

    fun getTabsForMode(): ArrayList<WebTab> {
        return tabs.filterTo(ArrayList()) { it.state.config.incognito == incognitoEnabled.value }
    }

    /**
     * This remover neither pushes to the controller nor selects a replacement tab.
     */
    fun removeIncognitoTabs() {
        val incognitoTabs = tabs.filter { it.state.config.incognito }
        val scope = this.scope
        incognitoTabs.forEach { tab ->
            if (_currentTab.value == tab) {
                _currentTab.value = null
            }
            scope.launch { tab.dispose2() }
        }
        tabs.removeAll(incognitoTabs)
    }

    fun countTabsForMode(): Int {
        return tabs.count { it.state.config.incognito == incognitoEnabled.value }
    }
}
