// Stand-in for Firebase's analytics connector (obfuscated sk.c_2): nothing is sent; logged events
// are recorded in memory as (origin, name, params).
package sk

import android.os.Bundle

class c_2 {
    val events: MutableList<Triple<String, String, Bundle>> = java.util.Collections.synchronizedList(ArrayList())

    fun a(origin: String, name: String, params: Bundle) {
        events.add(Triple(origin, name, params))
    }
}
