/*
 * Opens a URI in a newly created tab for the given id, then selects that tab.
 */
package app.browser

import android.net.Uri
import app.actions2.TabManager

class UriHandler(val tabsManager: TabManager) : (Int, Uri) -> Unit {
    override fun invoke(tabId: Int, uri: Uri) {
        val uriStr = uri.toString()
        tabsManager.selectTab(tabsManager.createTab(tabId, uriStr).tabId)
    }
}
