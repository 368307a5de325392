package app.exoplayer

import j0.r_2
import lt.d0
import lt.e0_2
import lt.k0_2
import lt.v_2

class HeadersInterceptor(
	val origin: String?,
	val referer: String?,
	val accept: String?
) : v_2 {
	override fun a(chain: r_2): k0_2 {
		val request = (chain.i as e0_2).a().apply {
			orSet("Origin", origin)
			orSet("Referer", referer)
			if (accept == "*/*") {
				orSet("Accept", accept)
			}
		}.b()
		return chain.f(request)
	}

	/**
	 * A null value leaves the header untouched.
	 */
	private fun d0.orSet(
		headerName: String,
		headerValue: String?
	) {
		if (headerValue == null) return
		c(headerName, headerValue)
	}
}
