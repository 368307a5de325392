// Stand-in for the Play Billing library's public classes (com.android.billingclient.api): billing
// answers unpaid, so no Purchase comes from it; only a test's own call may build one from its JSON.
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver
import org.json.JSONObject

class Purchase(originalJson: String, val signature: String) {
    /** The purchase's JSON (orderId, productIds, purchaseToken, purchaseState, acknowledged ...). */
    @JvmField val c = JSONObject(originalJson)

    val products: List<String>
        get() = c.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
            ?: listOfNotNull(c.optString("productId").ifEmpty { null })

    val purchaseToken: String
        get() = c.optString("token", c.optString("purchaseToken"))
}

/** The activity that runs a billing flow; none is ever started here. */
class ProxyBillingActivityV2 : Activity() {
    @JvmField var k0: ResultReceiver? = null
}
