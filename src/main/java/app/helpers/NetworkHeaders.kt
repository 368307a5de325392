/*
 * Wraps headers as a map from name to values. getContentType looks up the lowercase key
 * content-type.
 */
package app.helpers

import vo.a0_2
import vo.o_2

data class NetworkHeaders(val data: Map<String, List<String>>) {
    fun getContentType(): String? {
        return data["Content-Type".lowercase()]?.let { o_2.Z(it) }
    }

    companion object {
        val EMPTY = NetworkHeaders(a0_2.H(LinkedHashMap<String, List<String>>()))
    }
}
