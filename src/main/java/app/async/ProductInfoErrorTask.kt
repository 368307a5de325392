package app.async

import app.core.Logger2
import com.common.components.billing.webbuyscreen.CalreRenInterface
import org.json.JSONObject

/**
 * Sends a product-info error to the web buy screen's page.
 * (Body of the merged app.async.SuspendTask, kind 15, moved into its own class.)
 */
class ProductInfoErrorTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = run()

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val webView = arg1 as CalreRenInterface
        val callbackId = arg2 as String?
        val exception = arg3 as Exception
        try {
            // A missing webView makes run return null, which invoke passes on for this
            // variant.
            val view = webView.webView ?: return null
            // Values are passed as quoted JavaScript string literals
            view.evaluateJavascript(
                "window.onProductInfoError(${JSONObject.quote("$callbackId")}, ${JSONObject.quote("${exception.message}")})",
                null
            )
        } catch (e: Exception) {
            Logger2.e("CalreRenInterface", "sendProductInfoError: $e", null)
        }
        return Unit
    }
}
