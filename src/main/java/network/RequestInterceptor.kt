package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor the app's API clients put first on their HTTP client (kind 1: the search
 * proxy's client, kind 2: the TV recommendations' client, each with its owner). Its own body is not
 * in the tree; callers need only that it hands each request on.
 */
class RequestInterceptor(private val kind: Int, private val owner: Any?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
