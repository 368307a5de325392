// Stand-in for helpers of the Play Billing library (com.google.android.gms.internal.play_billing):
// its logger, its immutable lists and its log enums, as the app calls them.
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingResult

/** The billing logger, and the reading of a result from a billing intent. */
object u_2 {
    @JvmStatic fun g(tag: String, msg: String) { Log.v(tag, msg) }
    @JvmStatic fun h(tag: String, msg: String) { Log.w(tag, msg) }
    @JvmStatic fun i(tag: String, msg: String, t: Throwable?) { Log.w(tag, msg, t) }

    /** The result carried by a billing intent's extras (RESPONSE_CODE, DEBUG_MESSAGE); an error without them. */
    @JvmStatic
    fun e(intent: Intent?, tag: String): BillingResult {
        val extras = intent?.extras ?: return BillingResult(6, "An internal error occurred.").also { h(tag, "Got null intent!") }
        return BillingResult(extras.getInt("RESPONSE_CODE", 6), extras.getString("DEBUG_MESSAGE", ""))
    }
}

/** The empty immutable list. */
object w_2 {
    @JvmField val N: List<Nothing> = emptyList()
}

/** Immutable copies of lists. */
object r_2 {
    @JvmStatic fun <T> m(items: Collection<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(items))
}

/** The broadcast action of a billing log entry. */
enum class h3_2 { BROADCAST_ACTION_UNSPECIFIED }

/** The billing test companion's override service (IBillingOverrideService). */
interface h_2

/** The binder proxy of the override service, for a binder in another process. */
class f_2(val binder: android.os.IBinder, val descriptor: String, val kind: Int) : h_2

/** The billing logger's context (the client's log settings). */
class k3_2
