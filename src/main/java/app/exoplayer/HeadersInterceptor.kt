package app.exoplayer

import lt.d0
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
	val origin: String?,
	val referer: String?,
	val accept: String?
) : Interceptor {
	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request().newBuilder().apply {
			orSet("Origin", origin)
			orSet("Referer", referer)
			if (accept == "*/*") {
				orSet("Accept", accept)
			}
		}.build()
		return chain.proceed(request)
	}

	private fun d0.orSet(
		headerName: String,
		headerValue: String?
	) {
		// A null value leaves the request's headers as they were.
		if (headerValue == null) return
		header(headerName, headerValue)
	}
}
