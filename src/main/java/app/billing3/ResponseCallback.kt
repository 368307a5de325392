/*
 * Turns a Retrofit callback into a deferred result: a successful response with a body completes it
 * with that body, and anything else completes it exceptionally.
 */
package app.billing3

import kotlinx.coroutines.CompletableDeferred as ResultDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ResponseCallback : Callback<Any?> {
    /**
     * Must be assigned before the call is enqueued; a callback on an unset delegate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegate: ResultDeferred<Any>

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        delegate.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        with(delegate) {
            if (response.isSuccessful) {
                // A successful response with a null body fails the deferred.
                val body = response.body()
                if (body != null) {
                    complete(body)
                } else {
                    completeExceptionally(NullPointerException("Response body was null"))
                }
            } else {
                // A non-2xx status fails with an HttpException that carries the whole response.
                completeExceptionally(HttpException(response))
            }
        }
    }
}
