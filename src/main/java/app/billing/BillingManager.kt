/*
 * Runs Play Billing purchases, purchase and product-detail queries, and keeps a local pro flag,
 * reporting each step to analytics. Public entry points call startConnection first, then pass a
 * request and a listener to billingClient and suspend on a CompletableDeferred that the listener
 * completes; a response code of 0 counts as success and anything else throws. Product details
 * returned by the store are cached in cachedProductDetails, which purchase and queryProductDetails
 * read before asking the store again. The kind of product is chosen from markers in its id (_c,
 * _nc, _sub). Every analytics event goes through trackEvent, which merges extraTrackingProperties
 * into it.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import analytics.AnalyticsTracker
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.gm_2
import core.ConnectionResultListener
import app.core.Logger2
import extensions.toActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import adblock.ResourceSupplier
import startup.StartupBillingTask
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.coroutines.suspendCoroutine

class BillingManager(app: Context, private val appTracking: AnalyticsTracker, autoConnect: Boolean) {
  /**
   * Merged into every event by trackEvent after the caller's properties, so a key here overrides
   * the same caller key; null values are dropped.
   */
  var extraTrackingProperties: Map<String, Any?>? = null
  private val autoConnect: Boolean = autoConnect
  /**
   * Public read-only copy of the constructor flag; the private field above holds the same value.
   */
  val autoConnectFlag: Boolean = autoConnect
  val pendingRequests = ArrayList<Any>()
  // Added for the premium dialog (app.geolocation.premiumDialog): parties told of each successful
  // purchase update (PurchasesUpdatedListener), added and removed while the dialog is shown.
  val purchaseListeners = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

  /**
   * Returns the very lambda it stored so the caller can later pass it to removePurchaseListener,
   * which removes by equality (identity for lambdas); the copy-on-write list lets listeners be
   * added or removed while it is being iterated.
   */
  fun addPurchaseListener(onPurchase: () -> Unit): () -> Unit = onPurchase.also { purchaseListeners.add(it) }

  fun removePurchaseListener(listener: () -> Unit) {
    purchaseListeners.remove(listener)
  }
  /**
   * Runs on the IO dispatcher; both the startup task in init and every setProStatus write are
   * launched here.
   */
  val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Lazily supplied value that setProStatus casts to SharedPreferences, so the supplier must
   * produce one or the cast throws.
   */
  @JvmField val billingPreferences = lazy(ResourceSupplier(app, 12))

  @JvmField val lazyStateFlow = lazy(ProStatusSupplier(this, 0))

  /**
   * observeConnected casts this value to StateFlow<Boolean>, so the supplier built with selector 1
   * must yield one or a ClassCastException follows.
   */
  private val lazyServiceB by lazy(ProStatusSupplier(this, 1))

  /**
   * Assigned exactly once in the init block below; every store request in this class goes through
   * it.
   */
  private val billingClient: rb.b_2

  init {
    // Builds the billing client with the purchases listener and pending purchases support
    val purchasesListener = PurchasesUpdatedListener(this)
    val clientBuilder = rb.a_2(app)
    clientBuilder.c = purchasesListener
    clientBuilder.a = m3.a_2()
    clientBuilder.d = true
    // Each builder requirement is checked before construction, so a missing listener or
    // pending-purchases setting fails here rather than later.
    if (clientBuilder.c == null) {
      throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
    }
    if (clientBuilder.a == null) {
      throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
    }
    val pendingPurchasesParams = clientBuilder.a
    // Which class is built, and with which arguments, depends on clientBuilder.a() and on whether
    // a listener is set.
    billingClient = if (clientBuilder.c != null) {
      val listener = clientBuilder.c
      if (clientBuilder.a()) {
        rb.x_2(pendingPurchasesParams, app, listener, clientBuilder)
      } else {
        rb.b_2(pendingPurchasesParams, app, listener, clientBuilder)
      }
    } else {
      if (clientBuilder.a()) {
        rb.x_2(pendingPurchasesParams, app, clientBuilder)
      } else {
        rb.b_2(pendingPurchasesParams, app, clientBuilder)
      }
    }
  }

  /**
   * Keyed by the product id the store returns (details.c), each entry holding its fetch time in
   * at; fetchProductDetails fills it, queryProductDetails honours a one-hour age limit, and
   * purchase uses any entry regardless of age.
   */
  private val cachedProductDetails = LinkedHashMap<String, CachedProduct>()

  init {
    // Init blocks run in textual order, so the task launched here already sees billingClient and
    // the cache set up.
    if(!autoConnect) {
      scope.launch(block = StartupBillingTask(this, null, 2))
    }
  }

  /**
   * Takes its branch from the first product id; an empty product list gives "", which matches no
   * marker and ends in the unknown branch. Example: "coins_c" not yet acknowledged is consumed;
   * already acknowledged, it matches no branch, logs as unknown, and the final check then sets
   * pro.
   */
  suspend fun handlePurchase(purchase: Purchase) {
    val list = purchase.products
    val json = purchase.c

    val s = list.firstOrNull().orEmpty()

    trackPurchase("handle_purchase", purchase)
    when {
      (s.contains("_c_") || s.endsWith("_c")) && !json.optBoolean("acknowledged", true) -> {
        Logger2.info("Billing", "handlePurchase: consumable product ($s)", null)

        // This throw sits outside the try below, so a missing token propagates out of
        // handlePurchase.
        val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val consumeParams = aq.a0_2().apply {
          i = purchaseToken
        }
        try {
          // The listener completes consumeDeferred, and the coroutine suspends on it until a
          // result arrives.
          val consumeDeferred = CompletableDeferred<rb.h_2>()
          val consumeListener = rb.c_2()
          consumeListener.a = consumeDeferred
          billingClient.J(consumeParams, consumeListener)
          val consumeResult = consumeDeferred.await()
          Logger2.debug("Billing", "handlePurchase: consumeResult: $consumeResult", null)

          if (consumeResult.a.a == 0) {
            // Sends one identical event per product id in the purchase.
            for (item in purchase.products) {
              trackPurchase("purchase_consumed", purchase)
            }

            val event = ProductPurchasedEvent.PRODUCT_PURCHASED
            trackEvent(event.key, event.params, true)

            setProStatus(true)
          } else {
            trackPurchase("consume_purchase_error", purchase)
            // Caught just below and only logged, so a failed consume does not fail handlePurchase.
            throw Exception("Failed to consume purchase")
          }
        } catch (e: Exception) {
          Logger2.error("Billing", "handlePurchase: ", e)
        }
      }

      (s.contains("_nc_") || s.endsWith("_nc")) -> {
        Logger2.info("Billing", "handlePurchase: NOT consumable product ($s)", null)
        // Pro is granted before acknowledging; the acknowledgement result is handled by
        // PurchaseAcknowledgeCallback, not here. A missing purchaseState defaults to 1.
        if(json.optInt("purchaseState", 1) != 4) {
          setProStatus(true)
          if(!json.optBoolean("acknowledged", true)) {
            val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val acknowledgeParams = b6.a_2().apply {
              i = purchaseToken
            }
            billingClient.I(
              acknowledgeParams,
              PurchaseAcknowledgeCallback(this, purchase)
            )
          }
        }
      }

      (s.contains("_sub_") || s.endsWith("_sub")) -> {
        // Same flow as the non-consumable branch, without the log line.
        if(json.optInt("purchaseState", 1) != 4) {
          setProStatus(true)
          if(!json.optBoolean("acknowledged", true)) {
            val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val acknowledgeParams = b6.a_2().apply {
              i = purchaseToken
            }
            billingClient.I(
              acknowledgeParams,
              PurchaseAcknowledgeCallback(this, purchase)
            )
          }
        }
      }

      else -> {
        Logger2.info("Billing", "handlePurchase: unknown product type ($s)", null)
        trackEvent("unknown_product_type", mapOf("product_id" to s), true)
      }
    }

    // Runs after every branch; a purchase that is acknowledged, or lacks the key, sets pro even
    // when its id was unrecognised, so setProStatus can run twice for one purchase.
    if (purchase.c.optBoolean("acknowledged", true)) {
      Logger2.info("Billing", "handlePurchase: purchase is already acknowledged -> set pro", null)
      setProStatus(true)
    }
  }

  /**
   * Connects with up to three attempts, then waits for the callback to complete dList. When
   * rb.b_2.O returns null, the callback is given billingClient.Y()'s result directly. A non-zero
   * code throws instead of returning an empty list.
   */
  suspend fun queryInAppPurchases(): List<Purchase> {
    startConnection(3)
    val dList = CompletableDeferred<rb.n_2>()

    val purchasesCallback = i1.a0_2(21, false)
    purchasesCallback.i = dList
    if (rb.b_2.O(
        rb.s_2(billingClient, purchasesCallback, "inapp"),
        30000L,
        ij.b_2(15, billingClient, purchasesCallback, false),
        billingClient.V(),
        billingClient.N()
      ) == null
    ) {
      val billingResult = billingClient.Y()
      billingClient.k0(25, 9, billingResult)
      purchasesCallback.x(billingResult, com.google.android.gms.internal.play_billing.w_2.N)
    }

    val result = dList.await()

    if(result.a.a == 0) {
      return result.b
    } else {
      throw Exception("Failed to query INAPP purchases")
    }
  }

  /**
   * Same flow as queryInAppPurchases, with the "subs" type and its own error message.
   */
  suspend fun querySubsPurchases(): List<Purchase> {
    startConnection(3)
    val dList = CompletableDeferred<rb.n_2>()

    val purchasesCallback = i1.a0_2(21, false)
    purchasesCallback.i = dList
    if (rb.b_2.O(
        rb.s_2(billingClient, purchasesCallback, "subs"),
        30000L,
        ij.b_2(15, billingClient, purchasesCallback, false),
        billingClient.V(),
        billingClient.N()
      ) == null
    ) {
      val billingResult = billingClient.Y()
      billingClient.k0(25, 9, billingResult)
      purchasesCallback.x(billingResult, com.google.android.gms.internal.play_billing.w_2.N)
    }

    val result = dList.await()

    if(result.a.a == 0) {
      return result.b
    } else {
      throw Exception("Failed to query SUBS purchases")
    }
  }

  /**
   * Tries up to maxRetries times, returning on the first success, and waits one second after each
   * failure, including the last. Example with 3: fail, 1 s, fail, 1 s, fail, 1 s, then gm_2 is
   * thrown; with 0 it throws at once.
   */
  @Throws(gm_2::class)
  private suspend fun startConnection(maxRetries: Int) {
    repeat(maxRetries) { _ ->
      val connected = when {
        billingClient.E || billingClient.h0() -> {
          Logger2.debug("Billing", "startConnection: billingClient.isReady", null)
          true
        }
        else -> {
          // The state field is read under the client's own lock g.
          val state = synchronized(billingClient.g) {
            billingClient.h
          }
          // 1 is the connecting state
          if(state == 1) {
            // Only logs; the connect call below still runs while connecting.
            Logger2.info("Billing", "startConnection: billingClient is connecting", null)
          }
          // Suspends until ConnectionResultListener resumes the continuation with the attempt's
          // outcome.
          suspendCoroutine<Boolean> { continuation ->
            billingClient.M(ConnectionResultListener(28, continuation))
          }
        }
      }

      if (connected) return

      delay(1000)
    }

    throw gm_2("Failed to connect to billing service")
  }

  fun observeConnected(): StateFlow<Boolean> = lazyServiceB as StateFlow<Boolean>

  /** The details of a subscription product, keyed by product id, as the store answers them. */
  fun getSubscriptionDetails(productId: String): Flow<Map<String, rb.l>> = flow {
    // Emits once, keyed by product id; fetchProductDetails also refreshes the cache, and an
    // unknown id yields an empty map.
    emit(fetchProductDetails(listOf(Product(productId, ProductType.SUBS))).associateBy { it.c })
  }

  @Throws(Exception::class)
  private suspend fun purchaseProduct(activity: Activity, productIdType: Product, productType: String?) {
    startConnection(3)
    val productDetails = queryProductDetails(productIdType)
    launchBillingFlow2(activity, productDetails, productType)
  }

  private suspend fun launchBillingFlow2(activity: Activity, productDetails: rb.l, offerToken: String?) {
    startConnection(3)
    val paramsBuilder = ra.r_2(21, false)
    paramsBuilder.i = productDetails
    val oneTimeOfferDetails = productDetails.a()
    val productId = productDetails.c
    // The one-time offer's token is the default; a non-null offerToken replaces it. Example: null
    // keeps the default, "" throws, "abc" is used.
    if (oneTimeOfferDetails != null) {
      val defaultOfferToken = oneTimeOfferDetails.d
      if (defaultOfferToken != null) {
        paramsBuilder.z = defaultOfferToken
      }
    }
    if (offerToken != null) {
      if (TextUtils.isEmpty(offerToken)) {
        throw IllegalArgumentException("offerToken can not be empty")
      }
      paramsBuilder.z = offerToken
    }
    if (paramsBuilder.i == null) {
      throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
    }

    val productDetailsParamsList = listOf(rb.f_2(paramsBuilder))

    // Tracked before the launch, so an attempt is recorded even if the launch fails.
    trackEvent("billing_launch_purchase_screen", mapOf("product_id" to productId, "offer_token" to (offerToken.orEmpty())), true)

    val paramsList = ArrayList(productDetailsParamsList)
    val noProducts = paramsList.isEmpty()
    if (noProducts) {
      throw IllegalArgumentException("Details of the products must be provided.")
    }
    for (params in paramsList) {
      if (params == null) {
        throw IllegalArgumentException("ProductDetailsParams cannot be null.")
      }
    }
    val flowParams = a8.n_2()
    flowParams.f = !noProducts && !paramsList[0].a.b().isEmpty()
    // With these null arguments hasOldPurchase is false, so the check below does not throw.
    val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
    val noExternalTransactionId = TextUtils.isEmpty(null)
    if (hasOldPurchase && !noExternalTransactionId) {
      throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
    }
    flowParams.i = le.e_2()
    flowParams.M = ArrayList()
    flowParams.z = com.google.android.gms.internal.play_billing.r_2.m(paramsList)
    val billingResult = billingClient.K(activity, flowParams)

    Logger2.info("Billing", "purchase: ${billingResult.a} , ${billingResult.c}", null)

    // A non-zero launch code is tracked and then thrown to the caller.
    if (billingResult.a != 0) {
      trackEvent("billing_purchase_screen_error", mapOf("product_id" to productId, "offer_token" to offerToken.orEmpty()), true)
      throw Exception("purchase failed: ${billingResult.a}")
    }
  }

  @Throws(Exception::class)
  suspend fun purchase(context: Context, productId: String, offerToken: String?) {
    val activity = context.toActivity()

    val details = cachedProductDetails[productId]?.product

    when {
      details != null -> {
        launchBillingFlow2(activity, details, offerToken)
      }
      else -> {
        trackEvent("billing_purchase_product_not_cached",
          mapOf("product_id" to productId, "product_type" to offerToken.orEmpty()), false)

        when {
          (productId.contains("_sub_") || productId.endsWith("_sub")) -> {
            purchaseProduct(activity, Product(
              productId,
              ProductType.SUBS
            ), offerToken)
          }
          (productId.contains("_c_") || productId.endsWith("_c")) -> {
            purchaseProduct(activity, Product(
              productId,
              ProductType.INAPP
            ), offerToken)
          }
          else -> {
            purchaseProduct(activity, Product(
              productId,
              ProductType.INAPP
            ), offerToken)
          }
        }
      }
    }
  }

  @Throws(Exception::class)
  private suspend fun queryProductDetails(productIdType: Product): rb.l {
    val cached = cachedProductDetails[productIdType.productId]

    if(cached != null && cached.at > System.currentTimeMillis() - 60 * 60 * 1000) {
      trackEvent("billing_query_product_details",
        mapOf("product_id" to productIdType.productId, "product_type" to productIdType.type, "cached" to true), false)
      return cached.product
    }

    Logger2.debug("Billing", "queryProductDetails: $productIdType", null)

    trackEvent("billing_query_product_details",
      mapOf("product_id" to productIdType.productId, "product_type" to productIdType.type, "cached" to false), false)

    val productDetailsList = fetchProductDetails(listOf(productIdType))
    return if (productDetailsList.isNotEmpty()) {
      productDetailsList[0]
    } else {
      trackEvent("billing_query_product_details_error",
        mapOf("product_id" to productIdType.productId, "product_type" to productIdType.type), false)
      throw Exception("queryProductDetails failed: ${productIdType.productId}")
    }
  }

  @Throws(Exception::class)
  private suspend fun fetchProductDetails(products: List<Product>): List<rb.l> {
    startConnection(3)
    val dProductDetails = i1.a0_2(22, false)
    val productList = products.map {
      val productBuilder = rb.o_2()
      productBuilder.a = it.productId
      val productType = when (it.type) {
        ProductType.INAPP -> "inapp"
        ProductType.SUBS -> "subs"
      }
      productBuilder.b = productType
      // Types here are only "inapp" or "subs", so this check does not fire for these products.
      if ("first_party" == productType) {
        throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
      }
      if (productBuilder.a == null) {
        throw IllegalArgumentException("Product id must be provided.")
      }
      rb.p_2(productBuilder)
    }
    if (productList.isEmpty()) {
      throw IllegalArgumentException("Product list cannot be empty.")
    }
    // "play_pass_subs" is left out of the set, and mixing types throws. Example: one INAPP plus
    // one SUBS product gives {"inapp","subs"}, size 2.
    val productTypes = HashSet<String>()
    for (product in productList) {
      if ("play_pass_subs" != product.b) {
        productTypes.add(product.b)
      }
    }
    if (productTypes.size > 1) {
      throw IllegalArgumentException("All products should be of the same product type.")
    }
    val immutableProductList = com.google.android.gms.internal.play_billing.r_2.m(productList)
    dProductDetails.i = immutableProductList
    if (immutableProductList == null) {
      throw IllegalArgumentException("Product list must be set to a non empty list.")
    }
    val queryParams = p6.o_2(dProductDetails)

    val dResponse = CompletableDeferred<rb.m_2>()
    val responseListener = rb.d_2()
    responseListener.a = dResponse
    billingClient.L(queryParams, responseListener)

    val response = dResponse.await()

    return if (response.a.a == 0) {
      // A null details list becomes empty; each returned detail is stored in the cache stamped
      // with the current time.
      val productDetailsList = response.b ?: emptyList()
      for(details in productDetailsList) {
        cachedProductDetails[details.c] = CachedProduct(System.currentTimeMillis(), details)
      }
      productDetailsList
    } else {
      // joinToString's default ", " separator joins the ids into one event value.
      val productIds = products.map { it.productId }.joinToString {
        it
      }
      trackEvent("billing_query_product_details_error", mapOf(
        "product_id" to productIds,
        "error" to response.a.c
      ), false)
      throw Exception("queryProductDetails failed: ${response.a.a}")
    }
  }

  private fun setProStatus(isPro: Boolean) {
    // The coroutine write and the preference edit below run independently, so their order is not
    // fixed; apply() updates the in-memory preferences at once and writes to disk in the
    // background.
    scope.launch(Dispatchers.IO, block = ProStatusWrite(this, isPro, null) as suspend CoroutineScope.() -> Unit)
    val editor = (billingPreferences.value as SharedPreferences).edit()
    editor.putBoolean("is_pro", isPro)
    editor.apply()
  }

  internal fun trackEvent(eventName: String, properties2: Map<String, Any?>?, onlyFirebase: Boolean) {
    val properties = mutableMapOf<String, Any?>()
    properties2?.let { properties.putAll(it) }
    extraTrackingProperties?.let { extraProperties ->
      try {
        properties.putAll(extraProperties.filterValues { it != null })
      } catch (e: Exception) {
        Logger2.error("Billing", "trackEvent: failed to add extraTrackingProperties", e)
      }
    }
    appTracking.sendCustom(eventName, properties, onlyFirebase)
  }

  internal fun trackPurchase(eventName: String, p: Purchase) {
    val json = p.c

    val otherId = json.optString("obfuscatedAccountId").let {
      val profile = json.optString("obfuscatedProfileId")
      if (it == null && profile == null) null else ds.g_2(it, profile, 2)
    }?.b.orEmpty()
    val profileId = json.optString("obfuscatedAccountId").let {
      val profile = json.optString("obfuscatedProfileId")
      if (it == null && profile == null) null else ds.g_2(it, profile, 2)
    }?.c.orEmpty()
    val products = p.products
    val purchaseToken = p.purchaseToken
    // A purchaseState of 4 is reported as 2; any other value, or a missing one, as 1.
    val purchaseState = if (json.optInt("purchaseState", 1) != 4) {
      1
    } else {
      2
    }

    // A missing orderId becomes "". autoRenewing defaults to false and acknowledged to true,
    // matching handlePurchase.
    val orderId = json.optString("orderId").takeIf { it.isNotEmpty() } ?: ""
    val isAutoRenewing = json.optBoolean("autoRenewing")
    val isAcknowledged = json.optBoolean("acknowledged", true)

    trackEvent(eventName, mapOf(
      "obfuscated_account_id" to otherId,
      "obfuscated_profile_id" to profileId,
      "products" to products,
      "purchase_token" to purchaseToken,
      "purchase_state" to purchaseState,
      "order_id" to orderId,
      "is_auto_renewing" to isAutoRenewing,
      "acknowledged" to isAcknowledged
    ), true)
  }
}
