package appstate

import adblock.AdBlocker
import prefs.AppPrefs
import com.mivodex.zeus.App
import kotlinx.coroutines.CoroutineScope
import app.ads2.ServerApi

class AppComponents(
    val app: App,
    scope: ks.d_2,
    val rawAppPrefs: AppPrefs,
    val adBlocker: AdBlocker,
    val serverApi: ServerApi,
) {
    val scope: CoroutineScope = scope
    val tabsState = TabsState()

    init {
        // Assigns the field directly instead of calling setTabs, so no TabsChanged event is sent
        // at construction.
        tabsState.tabs = emptyList<Any>()
    }
}
