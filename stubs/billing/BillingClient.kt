// Stand-in for the Play Billing client (obfuscated rb.*: BillingClient, its builder, product details
// and the listeners that complete the app's deferred answers). It answers unpaid: the service never
// connects, queries and flows end in BILLING_UNAVAILABLE, and no purchase is ever reported. Only a
// test's own call may set up a store account ([b_2.store]): then the service connects and reports
// that account's purchases; no product can be bought through it.
package rb

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.CompletableDeferred

/** The client builder: purchases listener [c], pending-purchases params [a], [d] pending enabled. */
class a_2(@JvmField val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var a: Any? = null
    @JvmField var d = false

    /** Whether the alternative (user-choice) client is asked for; never here. */
    fun a() = false
}

/** The billing client. */
open class b_2 {
    /** Ready flag and connection state (0 disconnected, 1 connecting, 2 connected, 3 closed), under [g]. */
    @JvmField var E = false
    @JvmField val g = Any()
    @JvmField var h = 0
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    constructor(pendingPurchases: Any?, context: Context, listener: Any?, builder: a_2)
    constructor(pendingPurchases: Any?, context: Context, builder: a_2)

    fun h0() = E

    /** startConnection: the service cannot be bound, unless a test set up a store account. */
    fun M(listener: BillingClientStateListener) {
        if (store == null) return listener.onBillingSetupFinished(BillingResult.unavailable())
        synchronized(g) { E = true; h = 2 }
        listener.onBillingSetupFinished(BillingResult(0, ""))
    }

    /** consumeAsync */
    fun J(params: Any?, listener: c_2) {
        listener.onConsumeResponse(Y(), null)
    }

    /** acknowledgePurchase */
    fun I(params: Any?, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(Y())
    }

    /** launchBillingFlow: nothing can be bought here. */
    fun K(activity: Activity, params: Any?): BillingResult = BillingResult.unavailable()

    /** queryProductDetailsAsync */
    fun L(params: Any?, listener: d_2) {
        listener.onProductDetailsResponse(Y(), emptyList())
    }

    /** The answer while the service is not connected. */
    fun Y(): BillingResult = if (E) BillingResult(0, "") else BillingResult(BillingResult.SERVICE_DISCONNECTED, "Service connection is disconnected.")

    /** Logs an API failure (reason, API, result); there is nowhere to log to. */
    fun k0(reason: Int, api: Int, result: BillingResult) {}

    fun V(): Handler = Handler(Looper.getMainLooper())

    fun N(): ExecutorService = executor

    companion object {
        /** The store account's purchases by product type ("inapp", "subs"); null: no store. Only tests set it. */
        @JvmField var store: Map<String, List<Purchase>>? = null

        /** Runs a call on the service thread when connected; without a connection nothing runs (null). */
        @JvmStatic
        fun O(call: Callable<*>, timeoutMs: Long, onTimeout: Runnable, handler: Handler, executor: ExecutorService?): Future<*>? =
            if (store == null) null else executor?.submit(call)
    }
}

/** The client variant with user-choice billing; answers as [b_2]. */
class x_2 : b_2 {
    constructor(pendingPurchases: Any?, context: Context, listener: Any?, builder: a_2) : super(pendingPurchases, context, listener, builder)
    constructor(pendingPurchases: Any?, context: Context, builder: a_2) : super(pendingPurchases, context, builder)
}

/** The purchases query of a product type, run by [b_2.O]. */
class s_2(private val client: b_2, private val listener: Any?, private val type: String) : Callable<Any?> {
    override fun call(): Any? = (listener as i1.a0_2).x(BillingResult(0, ""), b_2.store?.get(type).orEmpty())
}

/** Consume answer: result [a] and purchase token [b]. */
class h_2(@JvmField val a: BillingResult, @JvmField val b: String?)

/** Purchases answer: result [a] and purchases [b]. */
class n_2(@JvmField val a: BillingResult, @JvmField val b: List<Purchase>)

/** Product-details answer: result [a] and details [b]. */
class m_2(@JvmField val a: BillingResult, @JvmField val b: List<l>?)

/** Completes [a] with the consume answer. */
class c_2 {
    @JvmField var a: CompletableDeferred<h_2>? = null

    fun onConsumeResponse(result: BillingResult, token: String?) {
        a?.complete(h_2(result, token))
    }
}

/** Completes [a] with the product-details answer. */
class d_2 {
    @JvmField var a: CompletableDeferred<m_2>? = null

    fun onProductDetailsResponse(result: BillingResult, details: List<l>?) {
        a?.complete(m_2(result, details))
    }
}

/** A product of a details query: id [a] and type [b]. */
class o_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
}

class p_2(builder: o_2) {
    @JvmField val a: String = requireNotNull(builder.a) { "Product id must be provided." }
    @JvmField val b: String = requireNotNull(builder.b) { "Product type must be provided." }
}

/**
 * Product details: id [c], title [e], name [f], subscription offers [j]; also under the library's
 * own names (as billing.StoreProductDetails), with the description and package name.
 */
class l(
    @JvmField val c: String,
    @JvmField val e: String,
    @JvmField val f: String,
    private val type: String,
    private val oneTime: OneTimeOffer?,
    @JvmField val j: List<SubscriptionOffer>?,
    val description: String = "",
    private val packageName: String = "",
) {
    fun a() = oneTime

    fun b() = type

    val productId get() = c
    val productType get() = type
    val title get() = e
    val name get() = f
    val subscriptionOfferDetails get() = j
    fun oneTimePurchaseOfferDetails() = oneTime
    /** The package the product belongs to. */
    fun internalToken() = packageName

    /** A one-time offer with its offer token [d] and price. */
    class OneTimeOffer(
        @JvmField val d: String?,
        val formattedPrice: String = "",
        val priceAmountMicros: Long = 0L,
        val priceCurrencyCode: String = "",
    )

    /** A subscription offer: base plan [a], offer [b], token [c], pricing phases [d]. */
    class SubscriptionOffer(
        @JvmField val a: String,
        @JvmField val b: String?,
        @JvmField val c: String,
        @JvmField val d: PricingPhases,
        val offerTags: List<String> = emptyList(),
        val installmentPlanDetails: InstallmentPlan? = null,
    ) {
        val basePlanId get() = a
        val offerId get() = b
        val offerToken get() = c
        val pricingPhases get() = d
    }

    /** An installment plan: commitment payments [a], subsequent commitment payments [b]. */
    class InstallmentPlan(@JvmField val a: Int, @JvmField val b: Int)

    class PricingPhases(@JvmField val a: List<PricingPhase>) {
        val pricingPhaseList get() = a
    }

    /** A pricing phase: price [a], period [b], micros [d], cycles [e], recurrence mode [f]. */
    class PricingPhase(
        @JvmField val a: String,
        @JvmField val b: String,
        @JvmField val d: Long,
        @JvmField val e: Int,
        @JvmField val f: Int,
        val priceCurrencyCode: String = "",
    ) {
        val formattedPrice get() = a
        val billingPeriod get() = b
        val priceAmountMicros get() = d
        val billingCycleCount get() = e
        val recurrenceMode get() = f
    }
}

/** The parameters of one product in a billing flow. */
class f_2(builder: Any?) {
    @JvmField val a: l = throw IllegalArgumentException("ProductDetails is required for constructing ProductDetailsParams.")
}
