// Hand-on for OkHttp (okhttp3) under R8's names (Kotlin users, who call the real members):
// OkHttpClient, its Builder, Request, Request.Builder, Response, Protocol and Interceptor.
package lt

typealias b0_2 = okhttp3.OkHttpClient

typealias a0_2 = okhttp3.OkHttpClient.Builder

typealias e0_2 = okhttp3.Request

typealias d0 = okhttp3.Request.Builder

typealias k0_2 = okhttp3.Response

typealias c0_2 = okhttp3.Protocol

typealias v_2 = okhttp3.Interceptor
