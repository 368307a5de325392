// Stand-in for the internals of Firebase Remote Config (obfuscated rm.*): the parameter handler
// reading a config from the activated cache, then the defaults cache (empty: the app sets no
// defaults); a refresh fetches the config from the Remote Config server's address setting.
package rm

import android.util.Log
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.regex.Pattern
import org.json.JSONObject

/** A config: its parameters as JSON. */
class c_2(@JvmField val b: JSONObject)

/** A cache of one config; empty until a config is put in. */
class b_2 {
    @JvmField val a: Executor = Executors.newSingleThreadExecutor()
    @Volatile private var container: c_2? = null

    fun c(): c_2? = container

    fun put(config: c_2) {
        container = config
    }
}

/** A fetch answer: status a (0 = fetched) and the config b. */
class e_2(@JvmField val a: Int, @JvmField val b: c_2?)

/** The parameter handler over the activated (c) and default (d) caches. */
class g_2(@JvmField val c: b_2, @JvmField val d: b_2) {
    /** Tells the listeners that a parameter was read; there are none. */
    fun b(name: String, config: c_2?) {}

    /**
     * Fetches the config, a JSON object of parameter name to value, from the address that the system
     * property "server.firebaseremoteconfig.googleapis.com" holds (runs and tests point it at the
     * backend replacement, which serves its data's remote-config.json) and activates it. With no
     * address, or when the fetch fails, the activated config stays as it is.
     */
    fun refresh() {
        val address = System.getProperty("server.firebaseremoteconfig.googleapis.com") ?: return
        try {
            c.put(c_2(JSONObject(URL("$address/remote-config.json").readText())))
        } catch (e: Exception) {
            Log.w("FirebaseRemoteConfig", "Fetch failed: $e")
        }
    }

    companion object {
        @JvmField val e: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)
        @JvmField val f: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

        /** The string value of a parameter in a cache, or null. */
        @JvmStatic
        fun d(cache: b_2, name: String): String? = cache.c()?.b?.optString(name)?.takeIf { cache.c()!!.b.has(name) }

        @JvmStatic
        fun e(name: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$name'.")
        }
    }
}

/** The fetch handler that FetchTask (kept out of the build) calls: it answers that no config came; [g_2.refresh] fetches. */
class f_2(@JvmField val e: b_2, @JvmField val c: Executor) {
    fun a(installationId: String?, token: String?, date: java.util.Date, headers: Map<*, *>): e_2 = e_2(1, null)

    companion object {
        /** The minimum fetch interval in seconds (12 hours). */
        @JvmField val i = 43200L
    }
}
