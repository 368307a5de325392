package appstate

import adblock.AdBlocker
import prefs.AppPrefs
import com.mivodex.zeus.App
import kotlinx.coroutines.CoroutineScope
import app.main.PlayerScreensKt
import app.ads2.ServerApi
import app.adapter.TaggedWrapper

class AppComponents(
    val app: App,
    scope: ks.d_2,
    val rawAppPrefs: AppPrefs,
    val adBlocker: AdBlocker,
    val serverApi: ServerApi,
    val taggedWrapper: TaggedWrapper
) {
    val scope: CoroutineScope = scope
    val tabsState = TabsState()

    init {
        // Assigns the field directly instead of calling setTabs, so no TabsChanged event is sent
        // at construction.
        tabsState.tabs = emptyList<Any>()
        // The lambda always returns this same TabsState, so the controller sees later tab updates.
        PlayerScreensKt.component().controller().tabsProvider = { tabsState }
    }
}
