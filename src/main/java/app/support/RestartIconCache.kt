package app.support

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text
import app.actions2.TabManager
import app.billing.BillingManager
import app.config.RemoteConfigRepository
import com.mivodex.zeus.App
import prefs.AppPrefs

object RestartIconCache {
    /**
     * The app's tab manager. New tabs open the home page; desktop pages are scaled to 200 % and
     * mobile pages to 100 %, as a tab's default settings are.
     */
    @JvmStatic
    fun create(app: App, appPrefs: AppPrefs, billing: BillingManager, config: RemoteConfigRepository): TabManager =
        TabManager({ homePage(appPrefs, billing) }, appPrefs, config, 200, 100)

    /**
     * The home screen's open-tabs row (ItemBuilder kind 2 shows it): each tab the manager lists for
     * the current mode (tabsFlow) as a card with its title; a click hands the tab to [onAction].
     * Written from its caller, in the lowered form it calls.
     */
    @JvmStatic
    fun tabsSection(modifier: Modifier, tabsManager: TabManager, onAction: (Any?) -> Unit, composer: i1.r_2, changed: Int) {
        val tabs = tabsManager.tabsFlow.collectAsState(emptyList())
        LazyRow(modifier = modifier) {
            items(tabs.value) { tab ->
                Card(onClick = { onAction(tab) }) {
                    Text(text = tab.state.title.collectAsState().value.orEmpty())
                }
            }
        }
    }

    /** The premium user's own home page, else the start page of the chosen search engine. */
    private fun homePage(appPrefs: AppPrefs, billing: BillingManager): String? {
        var value = appPrefs.homePage.value
        if (!(billing.observeConnected().value) || value.isNullOrEmpty()) {
            val engine = appPrefs.searchEngine.get()
            value = when (engine.ordinal) {
                0, 1 -> "https://www.google.com"
                2 -> "https://duckduckgo.com"
                3 -> "https://www.bing.com"
                4 -> "https://www.startpage.com"
                5 -> "https://search.brave.com"
                6 -> "https://search.yahoo.com"
                7 -> "https://www.ecosia.org"
                8 -> "https://www.baidu.com"
                9 -> "https://yandex.com"
                10 -> "https://www.perplexity.ai"
                11 -> "https://search.naver.com"
                12 -> "https://www.qwant.com"
                13 -> "https://www.sogou.com"
                14 -> "https://chat.openai.com/?hints=search"
                else -> "https://browser.hlogo.de/search/search.php"
            }
        }
        return value
    }
}
