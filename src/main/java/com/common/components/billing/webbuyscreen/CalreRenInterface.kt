/*
 * Exposes billing calls to JavaScript in a WebView under the name "billing" and answers product
 * lookups by running script in the page. Purchase requests go straight to the onLaunchPurchase
 * callback. A product lookup runs on an IO coroutine, collects subscription details, and replies
 * through __iosBillingResolve on the main thread with either data or an error. setup must come
 * before any reply can reach the page, because it stores the WebView and adds a CalreRenBridge
 * listener to the billing manager's pending requests. destroy clears the WebView and removes that
 * same listener.
 */
package com.common.components.billing.webbuyscreen

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import app.billing.BillingManager
import app.core.Logger2
import calreren.CalreRenBridge
import com.common.components.billing.models.ProductDetailsData
import json.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Keep
class CalreRenInterface(

    val billing: BillingManager,
    private val onLaunchPurchase: (
        productId: String,
        offerToken: String?,
        trackingProperties: Map<String, Any?>?
    ) -> Unit

) {

    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * This is null until setup and again after destroy, and every reply uses ?. on it, so no reply
     * is sent during those times.
     */
    var webView: WebView? = null

    /**
     * One serializer both parses the incoming tracking properties and encodes the outgoing
     * replies.
     */
    val gson = JsonSerializer()

    fun setup(webView: WebView) {
        // Methods marked @JavascriptInterface become callable from page script as billing.<name>.
        webView.addJavascriptInterface(this, "billing")
        this.webView = webView

        billing.pendingRequests.add(billingEventListener)
    }

    /**
     * This is built once at construction, before setup can run, so setup and destroy add and
     * remove the same object.
     */
    private val billingEventListener = CalreRenBridge(this)


    @Deprecated("Use launchPurchaseV2")
    @JavascriptInterface
    fun launchPurchase(productId: String, offerToken: String? = null) {
        Logger2.debug(TAG, "launchPurchase: $productId, $offerToken")
        // This legacy entry point always passes null tracking properties.
        onLaunchPurchase.invoke(productId, offerToken, null)
    }

    @JavascriptInterface
    fun launchPurchaseV2(
        productId: String,
        offerToken: String? = null,
        trackingProperties: String? = null
    ) {
        // Tracking properties arrive as a JSON object string; unparseable input is dropped
        val trackingPropertiesMap =
            try {
                if (!trackingProperties.isNullOrEmpty())
                    gson.fromJson(Map::class.java, trackingProperties) as Map<String, Any?>
                else
                    null
            } catch (e: Exception) {
                Logger2.error(
                    TAG,
                    "launchPurchaseV2: failed to parse trackingProperties: $trackingProperties",
                    e
                )
                // A parse failure does not block the purchase; it goes ahead without tracking
                // data.
                null
            }
        Logger2.debug(
            TAG,
            "launchPurchaseV2: $productId, $offerToken, $trackingPropertiesMap"
        )
        onLaunchPurchase.invoke(productId, offerToken, trackingPropertiesMap)
    }

    @JavascriptInterface
    fun getSubscriptionInfo(productId: String) {
        Logger2.debug(TAG, "getSubscriptionInfo: $productId")
        // The call returns at once, and the answer arrives later through sendProductInfoResult or
        // sendProductInfoError.
        scope.launch {
            try {
                // Every emission of the flow is handled. If an emission lacks this product id,
                // return@collect ends only that emission with an error reply, and collection keeps
                // going.
                billing.getSubscriptionDetails(productId)
                    .collect { subscriptionsDetails ->
                        val productDetails = subscriptionsDetails[productId] ?: run {
                            sendProductInfoError(productId, Exception("Can't retrieve product."))
                            return@collect
                        }

                        try {
                            // A conversion failure is reported for that emission only, without
                            // ending collection.
                            val productDetailsData = ProductDetailsData.fromProductDetails(productDetails)

                            sendProductInfoResult(
                                productId = productId,
                                data = productDetailsData
                            )
                        } catch (e: Exception) {
                            sendProductInfoError(productId, e)
                        }
                    }
            } catch (e: Exception) {
                // This catches failures from the flow itself, outside the per-emission handling.
                sendProductInfoError(productId, e)
            }
        }
    }

    suspend fun sendProductInfoResult(
        productId: String,
        data: ProductDetailsData
    ) {
        // WebView calls must run on the main thread, so the reply switches here from IO.
        withContext(Dispatchers.Main) {
            webView?.evaluateJavascript(
                "__iosBillingResolve('${gson.toJson(productId)}', ${gson.toJson(data)}, null);",
                null
            )
        }
    }

    suspend fun sendProductInfoError(
        productId: String,
        error: Exception
    ) {
        withContext(Dispatchers.Main) {
            // JSONObject.put with a null message removes the key, so the page gets {} when the
            // exception has no message.
            val errorDetail = JSONObject().apply {
                put("message", error.message)
            }.toString()

            // The same resolver is used for success, but with null data and the error object as
            // the third argument.
            webView?.evaluateJavascript(
                "__iosBillingResolve('${gson.toJson(productId)}', null, $errorDetail);",
                null
            )
        }
    }

    fun destroy() {
        webView = null
        billing.pendingRequests.remove(billingEventListener)
    }

    @JavascriptInterface
    fun isPremium(): Boolean {
        // This returns the current value of the connection state synchronously, on the bridge
        // thread that calls interface methods.
        return billing.observeConnected().value
    }

    companion object {
        const val TAG = "CalreRenInterface"
    }
}
