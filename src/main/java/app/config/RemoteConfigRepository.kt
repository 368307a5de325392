/*
 * Reads remote config values from the instance obtained under the name "firebase".
 * fetchAndActivate runs one shared async job for each repository and returns its result.
 * getBoolean and getInt check the activated values first, then the defaults, and fall back to
 * false or 0.
 */
package app.config

import app.core.Logger2
import bn.JsonSerializer
import ads.whale.FetchAndActivateTask
import kotlinx.coroutines.async
import org.json.JSONException
import java.util.regex.Pattern

class RemoteConfigRepository {
    val firebaseConfig: qm.b_2
    val scope: ks.d_2

    var fetchJob: kotlinx.coroutines.Deferred<Any?>? = null
    val mutex: JsonSerializer

    companion object {
        /**
         * Not assigned anywhere in this class.
         */
        @JvmField
        var instance: RemoteConfigRepository? = null
    }

    init {
        firebaseConfig = (ok.g_2.c().b(qm.j_2::class.java) as qm.j_2).a("firebase")
        mutex = JsonSerializer()
        fs.n0_2.a
        // Every fetch job runs in this scope.
        scope = fs.c0_2.c(ms.d_2.f)
    }

    suspend fun fetchAndActivate(): Any? {
        return try {
            // The first call creates and stores the job, and later calls await that same job
            // instead of starting a new fetch, because the job is never cleared.
            fetchJob ?: scope.async(block = FetchAndActivateTask(this, null)).also {
                fetchJob = it
            }
            // await rethrows a failure from the job, so every later call on a failed job also
            // returns false.
            fetchJob!!.await()
        } catch (e: Exception) {
            Logger2.e("FirebaseConfig", "fetchAndActivate: $e", null)
            false
        }
    }

    // Reads the activated value first, then the default value; a missing or unparsable value gives false.
    fun getBoolean(key: BooleanConfigKey): Boolean {
        val name = key.remoteKey
        val handler = firebaseConfig.f
        val falsePattern: Pattern = rm.g_2.f
        val truePattern: Pattern = rm.g_2.e
        val activatedCache = handler.c
        val activatedValue = rm.g_2.d(activatedCache, name)
        if (activatedValue != null) {
            // The true pattern is checked before the false pattern, and handler.b is called only
            // when an activated value is used.
            if (truePattern.matcher(activatedValue).matches()) {
                handler.b(name, activatedCache.c())
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                handler.b(name, activatedCache.c())
                return false
            }
        }
        // An activated value that matches neither pattern falls through to the default; for
        // example, a default of "true" then gives true.
        val defaultValue = rm.g_2.d(handler.d, name)
        if (defaultValue != null) {
            if (truePattern.matcher(defaultValue).matches()) {
                return true
            }
            if (falsePattern.matcher(defaultValue).matches()) {
                return false
            }
        }
        // Reached when neither source has a value that matches a pattern.
        rm.g_2.e(name, "Boolean")
        return false
    }

    // Reads the activated value first, then the default value; a missing value gives 0.
    fun getInt(key: ControlMode): Int {
        val name = key.remoteKey
        val handler = firebaseConfig.f
        val activatedCache = handler.c
        val activatedContainer = activatedCache.c()
        var defaultLong: Long? = null
        val activatedLong: Long? = if (activatedContainer != null) {
            try {
                // org.json's getLong throws JSONException when the key is missing or not a number,
                // and that is turned into null.
                activatedContainer.b.getLong(name)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val longValue: Long
        if (activatedLong != null) {
            handler.b(name, activatedCache.c())
            longValue = activatedLong
        } else {
            val defaultContainer = handler.d.c()
            if (defaultContainer != null) {
                try {
                    defaultLong = defaultContainer.b.getLong(name)
                } catch (e: JSONException) {
                }
            }
            // A default that is missing or not a number leaves defaultLong null, so the result is
            // 0.
            if (defaultLong != null) {
                longValue = defaultLong
            } else {
                rm.g_2.e(name, "Long")
                longValue = 0L
            }
        }
        // The Long is truncated to an Int; for example, 4294967297 becomes 1.
        return longValue.toInt()
    }
}
