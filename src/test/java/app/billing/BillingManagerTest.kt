package app.billing

import analytics.AnalyticsTracker
import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.StartupBillingTask

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @Test
    fun proStateStaysOffWhenTheStoreHasNoPurchase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val billing = BillingManager(app, AnalyticsTracker(), true)
        // The start-up restore: in-app purchases and subscriptions, each handed to handlePurchase.
        StartupBillingTask(billing, null, 2).invoke(this)

        @Suppress("UNCHECKED_CAST")
        assertFalse((billing.lazyStateFlow.value as StateFlow<Boolean>).value)
        assertFalse(app.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean("is_pro", false))
    }
}
