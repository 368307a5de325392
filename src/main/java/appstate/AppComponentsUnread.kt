package appstate

import app.main.PlayerScreensKt
import app.adapter.TaggedWrapper

/**
 * AppComponents' TaggedWrapper field, which nothing read, and the write in its init of the
 * controller's tabs provider, which the tree's controller lacks; as the first commit had them. Stays
 * out of the build until the types it names exist.
 */
class AppComponentsUnread(
    val tabsState: TabsState,
    val taggedWrapper: TaggedWrapper
) {
    init {
        // The lambda always returns this same TabsState, so the controller sees later tab updates.
        PlayerScreensKt.component().controller().tabsProvider = { tabsState }
    }
}
