package app.billing

import analytics.AnalyticsTracker
import android.content.Context
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.StartupBillingTask

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /** A purchase not yet acknowledged; [state] 4 is pending. */
    private fun purchase(product: String, state: Int = 0) =
        Purchase("""{"productId": "$product", "purchaseToken": "token-$product", "purchaseState": $state, "acknowledged": false}""", "")

    /** The premium state after the start-up restore of the store's purchases. */
    private fun premiumAfterRestore(store: Map<String, List<Purchase>>?): Boolean = runBlocking {
        rb.b_2.store = store
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().clear().commit()
        val billing = BillingManager(app, AnalyticsTracker(), true)
        // The start-up restore: in-app purchases and subscriptions, each handed to handlePurchase.
        StartupBillingTask(billing, null, 2).invoke(this)
        app.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean("is_pro", false)
    }

    @After
    fun closeStore() {
        rb.b_2.store = null
    }

    @Test
    fun proStateStaysOffWhenTheStoreHasNoPurchase() {
        assertFalse(premiumAfterRestore(null))
        assertFalse(premiumAfterRestore(emptyMap()))
    }

    /** The premium gate opens only for a bought premium product: a pending one or an unknown product keeps it closed. */
    @Test
    fun onlyABoughtPremiumProductMakesTheUserPremium() {
        assertFalse(premiumAfterRestore(mapOf("inapp" to listOf(purchase("zeus_nc_lifetime", state = 4)), "subs" to listOf(purchase("gift_card")))))
        assertTrue(premiumAfterRestore(mapOf("inapp" to listOf(purchase("zeus_nc_lifetime")))))
        assertTrue(premiumAfterRestore(mapOf("subs" to listOf(purchase("zeus_sub_yearly")))))
    }
}
