/*
 * Completes one shared deferred from either a Retrofit call or a billing consume callback;
 * delegate must be set before either fires.
 */
package app.billing3

import kotlinx.coroutines.CompletableDeferred as ResultDeferred
import com.android.billingclient.api.BillingResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ApiCallback : Callback<Any> {
    lateinit var delegate: ResultDeferred<Any>

    fun onConsumeResult(billingResult: BillingResult?, purchaseToken: String?) {
        // A null billingResult throws here instead of completing the deferred.
        delegate.complete(ConsumeResult(billingResult!!, purchaseToken))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        delegate.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Any response, including an HTTP error, completes the deferred with the Response itself.
        delegate.complete(response)
    }
}
