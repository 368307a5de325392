package textinput

import android.net.Uri
import app.core2.SimpleInitializer
import app.deeplink.DeepLinkHelper
import app.di.ServiceContainer
import app.main.Initializable

/**
 * One-argument callbacks, chosen by kind. 12 removes one history entry (HistoryEntryRemover); 24
 * reports the whale ad SDK's start-up as done (its argument is whether it succeeded); 25 gives the
 * app link that opens a URL in the browser.
 */
class SwitchFunction(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        12 -> app.history.HistoryEntryRemover(target as app.history.HistoryRepository).invoke(p1)
        24 -> {
            ((target as ServiceContainer).initializerLazy.value as SimpleInitializer).onFeatureReady(Initializable.Whale)
            Unit
        }
        25 -> Uri.parse((target as DeepLinkHelper).buildUrl(mapOf("url" to p1 as String))).buildUpon().path("/open").build()
        else -> throw IllegalArgumentException("SwitchFunction kind $kind")
    }
}
