// Stand-in for Play Billing's merged builder/listener under R8's name i1.a0_2: kind 21 is the
// purchases-query listener that completes its deferred (i) with the result, kind 22 the
// product-details query builder holding its product list (i).
package i1

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class a0_2(private val kind: Int, private val flag: Boolean) {
    @JvmField var i: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun x(result: BillingResult, purchases: List<Purchase>) {
        (i as CompletableDeferred<rb.n_2>).complete(rb.n_2(result, purchases))
    }
}
