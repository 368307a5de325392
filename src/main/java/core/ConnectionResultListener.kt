package core

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] with whether the billing client's setup ended connected (response code 0). */
class ConnectionResultListener(private val kind: Int, private val continuation: Continuation<Boolean>) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        continuation.resume(result.responseCode == 0)
    }

    override fun onBillingServiceDisconnected() {}
}
