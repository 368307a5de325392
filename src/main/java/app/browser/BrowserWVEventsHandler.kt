package app.browser

import adblock.DocumentApiBlocker
import android.net.Uri
import app.core.Logger2
import app.core2.UrlHostUtils
import app.common.ProxyHolderCallback
import app.fullscreen.FullscreenHelper
import app.history.HistoryRepository
import app.webview2.WebTab
import events.CustomWVEventsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import app.database.HistoryDaoAction
import app.db.entity.HistoryEntry
import connection.ConnectionInitializer
import java.util.Date

/**
 * The browser screen's handler of its tabs' page events: a page leaving or entering fullscreen
 * clears the tab's fullscreen state; a page asking for a new tab has special links handed to the
 * browser actions, same-host links loaded in place, and other links requested as a new tab.
 * (Kind 4 of the R8-merged ads.whale.ProxyHolder, moved into its own class; ProxyHolder hands its
 * D/I calls on to it.)
 */
class BrowserWVEventsHandler(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val historyRep: HistoryRepository,
    @JvmField val browserActions: ProxyHolderCallback,
    @JvmField val tabDialogState: FullscreenHelper,
    @JvmField val secondaryDialogState: FullscreenHelper,
) : CustomWVEventsHandler {
    override val scope: CoroutineScope get() = coroutineScope
    override var historyJob: Job? = null
    override val browserController: ProxyHolderCallback get() = browserActions
    override val fullscreenHandler: FullscreenHelper get() = tabDialogState
    override val popUpWindowHandler: FullscreenHelper get() = secondaryDialogState

    /**
     * The page enters the history once its load ends: a row with its title (its address while it has none), visited now;
     * none while the History setting is off, as the video history skips it.
     */
    override suspend fun onVisitedHistoryUpdated(tab: WebTab, url: Uri) {
        if (!historyRep.rawAppPrefs.historyEnabled.value) return
        tab.state.loading.first { !it }
        val dao = historyRep.historyDao
        val title = tab.state.title.value.orEmpty().ifEmpty { url.toString() }
        val entry = HistoryEntry(0, title, url.toString(), url.host, null, Date())
        ConnectionInitializer.performBlocking(dao.database, false, true, HistoryDaoAction(dao, entry, 1))
        historyRep.cachedHistory = null
    }

    override fun onFullscreenChanged(tab: WebTab) {
        val dialogState = tabDialogState

        // The pending value is cleared before the callback runs, and the visible flag is reset
        // last.
        dialogState.pending = null
        dialogState.callback?.invoke()
        dialogState.visible.value = false
    }

    override fun onNewTabRequested(tab: WebTab, uri: Uri) {
        val tabState = tab.state
        val tabSource = tabState.url

        Logger2.d(
            "CustomWVEventsHandler",
            "onNewTabRequested: tab source: " + tabSource.value + " , requested url: " + uri,
            null,
        )

        val scheme = uri.scheme ?: ""

        // Only a non-empty scheme that is not http-like is handed to browserActions. An empty
        // scheme falls through to the host comparison.
        if (if (scheme.length != 0) !cs.v_2.W(scheme, "http", false) else false) {
            // special links like intent://example.com
            Logger2.k(
                "CustomWVEventsHandler",
                "onNewTabRequested: special uri: $uri",
                null,
            )
            browserActions.onSpecialUri(tab, uri)
            return
        }

        val sourceHost = (tabSource.value as Uri).host
        val requestedHost = uri.host
        // A null host is compared as an empty string, so two host-less uris count as the same host
        // and load in the current tab.
        if (UrlHostUtils.getRootDomain(sourceHost ?: "", true) == UrlHostUtils.getRootDomain(requestedHost ?: "", true)) {
            Logger2.d(
                "CustomWVEventsHandler",
                "onNewTabRequested: same host: " + tabSource.value + " , requested url: " + uri,
                null,
            )
            tab.loadUrl(uri.toString())
            return
        }

        val browserState = browserActions.state as BrowserState
        Logger2.d("Browser", "onNewTabRequest: $uri", null)
        // A tab that shows no site yet (blank host) loads the url in place; no new-tab request
        // is emitted.
        if ((tabState.hostText.value ?: "").isBlank()) {
            tab.loadUrl(uri.toString())
            return
        }
        // The new-tab sheet warns when the ad blocker's rules block the link as a pop-up, while the
        // tab's blocker protects the page (on in the settings, its host not on the whitelist).
        val protects = (tab.findListener(DocumentApiBlocker::class) as DocumentApiBlocker?)?.protects(sourceHost) == true
        val blocked = protects && browserState.controller.adBlocker.checkRawRequest(uri.toString(), (tabSource.value ?: "").toString()).block
        browserState.downloadState.value = NewTabRequest(tab, uri, blocked)
    }
}
