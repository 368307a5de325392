package app.billing3

import kotlinx.coroutines.CompletableDeferred as ResultDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class ResponseCallback : Callback<Any?> {
    lateinit var delegate: ResultDeferred<Any>

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        delegate.completeExceptionally(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        with(delegate) {
            if (response.isSuccessful) {
                // A successful response with a null body throws instead of failing the deferred.
                complete(response.body()!!)
            } else {
                // Non-2xx responses fail the deferred rather than completing it.
                completeExceptionally(HttpException(response))
            }
        }
    }
}
