package appstate

import adblock.AdBlocker
import prefs.AppPrefs
import com.mivodex.zeus.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads2.ServerApi
import app.main.getAppModule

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
        // The app's tab manager tells this same TabsState each change of its tabs, which sends it
        // to the phones (TabsChanged). Set once the app has started: the manager reads the remote
        // config, which App.onCreate sets up after this.
        this.scope.launch(Dispatchers.Main) { getAppModule().player.controllerProvider = tabsState }
    }
}
