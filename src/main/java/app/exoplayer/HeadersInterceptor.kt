package app.exoplayer

import lt.d0
import lt.k0_2
import lt.v_2
import okhttp3.Interceptor

class HeadersInterceptor(
	val origin: String?,
	val referer: String?,
	val accept: String?
) : v_2 {
	override fun intercept(chain: Interceptor.Chain): k0_2 {
		val request = chain.request().newBuilder().apply {
			orSet("Origin", origin)
			orSet("Referer", referer)
			if (accept == "*/*") {
				orSet("Accept", accept)
			}
		}.build()
		return chain.proceed(request)
	}

	/**
	 * A null value leaves the header untouched.
	 */
	private fun d0.orSet(
		headerName: String,
		headerValue: String?
	) {
		if (headerValue == null) return
		header(headerName, headerValue)
	}
}
