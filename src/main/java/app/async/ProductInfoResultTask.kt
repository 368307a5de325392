package app.async

import app.core.Logger2
import com.common.components.billing.models.ProductDetailsData
import com.common.components.billing.webbuyscreen.CalreRenInterface
import org.json.JSONObject

/**
 * Sends a product-info result to the web buy screen's page.
 * (Body of the merged app.async.SuspendTask, kind 16, moved into its own class.)
 */
class ProductInfoResultTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = run()

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val webView = arg1 as CalreRenInterface
        val callbackId = arg2 as String?
        val data = arg3 as ProductDetailsData
        try {
            val view = webView.webView ?: return null
            // Values are passed as quoted JavaScript string literals
            view.evaluateJavascript(
                "window.onProductInfoResponse(${JSONObject.quote("$callbackId")}, ${JSONObject.quote(webView.gson.toJson(data))})",
                null
            )
        } catch (e2: Exception) {
            Logger2.e("CalreRenInterface", "sendProductInfoResult: $e2", null)
        }
        return Unit
    }
}
