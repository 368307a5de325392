package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor the app's API clients add to their OkHttp clients, built with a kind and the
 * client that owns it (1: the search proxy client, 2: the TV recommendations repository). What it
 * would add to a request is not in the tree, so each request goes on as built.
 */
class RequestInterceptor(val kind: Int, val owner: Any?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
