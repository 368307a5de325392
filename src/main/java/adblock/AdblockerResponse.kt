/*
 * Holds a block flag, an optional replacement response and a request type; NONE keeps every
 * default.
 */
package adblock

import android.webkit.WebResourceResponse

data class AdblockerResponse(
	val blocked: Boolean = false,
	val response: WebResourceResponse? = null,
	val reqType: String? = null
) {
	companion object {
		val NONE = AdblockerResponse()
	}
}
