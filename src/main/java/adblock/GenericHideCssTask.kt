package adblock

import android.webkit.WebView
import app.core.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The ad blocker's generic hide rules for a page: the page's class and id names (the result of
 * the classes-and-ids script, as JSON) are matched against the rules, and the script the rules
 * give hides those elements. (Kind 5 of the R8-merged app.ui.content.BrowserCoroutineTask, moved
 * into its own class; the hub hands it on.)
 */
class GenericHideCssTask(
    private val classesAndIds: String,
    private val adBlocker: AdBlocker,
    private val requestUrl: String,
    private val webView: WebView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var js = ""
        try {
            val json = JSONObject(classesAndIds)
            val classes = json.getString("classes")
            val ids = json.getString("ids")
            val blocker = adBlocker.getEngine()
            val matchingHideJsSync = blocker.getMatchingHideJsSync(requestUrl, classes, ids)
            if (matchingHideJsSync != null) {
                js = matchingHideJsSync
            }
            if (js.length > 0) {
                withContext(Dispatchers.Main, EvaluateJsLambda(webView, js, null, 0) as suspend CoroutineScope.() -> Unit)
                return
            }
            Logger2.warn("AdBlocker", "injectGenericHideCss: classesAndIdsExtractorJs: js is empty", null)
        } catch (e: Exception) {
            Logger2.error("AdBlocker", "injectGenericHideCss: ", e)
        }
    }
}

