// Stand-in for the Play Billing library's test-companion connection (the "billing override"
// service a test device may offer) and its log entries, under the names the app's ServiceLinker
// gives them (app.billing3). No override service is ever bound here; the types carry what
// ServiceLinker sets and reads.
package app.billing3

import com.google.android.gms.internal.play_billing.h3_2
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.k3_2

/** The connection to the override service: the bound service and the state (2 connected, 0 not). */
class BillingOverrideConnection(val logger: BillingLogger) {
    @JvmField var overrideService: h_2? = null
    @JvmField var connectionState: Int = 0
}

/** The billing client's logger: keeps the entries it is given. */
class BillingLogger(val context: Any?) {
    val entries = ArrayList<Any>()
    fun log(entry: Any, context: k3_2) { entries.add(entry) }
}

/** Billing log entries. */
object BillingLogs {
    /** An API-success entry for the API [api] and broadcast action [action]. */
    @JvmStatic
    fun createApiSuccess(api: Int, action: h3_2): Any = listOf("api_success", api, action)
}
