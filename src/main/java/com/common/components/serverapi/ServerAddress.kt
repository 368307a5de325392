package com.common.components.serverapi

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The addresses of the app's servers are settings: a request to a host that the code names goes
 * to the address the system property "server.<host>" holds, when one is set (runs and tests point
 * them at a local server), else to the host as named. The API clients add this interceptor to
 * their HTTP clients.
 */
object ServerAddress : Interceptor {
    fun of(url: HttpUrl): HttpUrl {
        val to = System.getProperty("server." + url.host)?.toHttpUrlOrNull() ?: return url
        return url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().let { it.newBuilder().url(of(it.url)).build() })
}
