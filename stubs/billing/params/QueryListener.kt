// Stand-in for Play Billing's merged builder/listener under R8's name i1.a0_2: kind 21 is the
// purchases-query listener that completes its deferred (i) with the result, kind 22 the
// product-details query builder holding its product list (i); kind 12 holds the main panel's open
// lambda for ja.r_2.f.
package i1

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class a0_2(private val kind: Int, private val flag: Boolean) {
    constructor(kind: Int, captured: Any?) : this(kind, false) { i = captured }

    @JvmField var i: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun x(result: BillingResult, purchases: List<Purchase>) {
        (i as CompletableDeferred<rb.n_2>).complete(rb.n_2(result, purchases))
    }
}
