// Hand-on for OkHttp (okhttp3) under R8's names (Kotlin users, who call the real members):
// OkHttpClient, its Builder, Request.Builder and Protocol.
package lt

typealias b0_2 = okhttp3.OkHttpClient

typealias a0_2 = okhttp3.OkHttpClient.Builder

typealias d0 = okhttp3.Request.Builder

typealias c0_2 = okhttp3.Protocol
