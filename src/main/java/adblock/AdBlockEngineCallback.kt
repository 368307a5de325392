/*
 * Reports the ad-block engine's initialisation result to analytics, and separately reads a
 * duration from a media box tree held in a ByteBuffer. onError sets
 * RsAdBlocker.initializationError and sends the error text. onSuccess sends the time elapsed since
 * startTimeMs. readDurationMillis writes its result into that same startTimeMs field, so once it
 * has cached a positive value, onSuccess measures from that value instead.
 */
package adblock

import analytics.AnalyticsTracker
import app.core.Logger2
import com.common.components.adblocker.JNICallback
import com.common.components.adblocker.RsAdBlocker
import com.google.android.gms.internal.ads.n91
import com.google.android.gms.internal.ads.q91
import com.google.android.gms.internal.ads.v8_2
import com.google.android.gms.internal.ads.x8
import com.google.android.gms.internal.ads.y8_2
import com.google.android.gms.internal.ads.yt_2
import com.google.android.gms.internal.ads.zt_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer

class AdBlockEngineCallback : JNICallback {

    // Start time of the engine initialisation; also caches the parsed duration.
    @JvmField
    var startTimeMs: Long

    constructor() {
        startTimeMs = Long.MIN_VALUE
    }

    constructor(marker: Int) {
        startTimeMs = 0L
    }

    override fun onError(e: String) {
        RsAdBlocker.initializationError = true
        // Creates the shared tracker lazily; the second check inside the lock stops a thread that
        // waited on the lock from replacing an instance another thread has just made.
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.sendCustom(
            "adblocker_init_engine_error",
            mapOf("msg" to e)
        )
    }

    override fun onSuccess(re: String) {
        Logger2.d("RsAdBlockerRaw", "initEngineFromApi: onSuccess: $re", null)
        val elapsed = System.currentTimeMillis() - startTimeMs
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.sendCustom(
            "adblocker_init_engine_success",
            mapOf("elapsed_ms" to elapsed)
        )
    }

    // Parses the buffer's box tree and caches the duration in milliseconds; returns 0 on failure.
    fun readDurationMillis(dataBuffer: ByteBuffer?): Long {
        // Only a positive cached value returns early, so a failed parse, which returns 0 without
        // caching anything, is tried again on the next call.
        if (startTimeMs > 0L) return startTimeMs

        try {
            val duplicate = dataBuffer!!.duplicate()
            (duplicate as Buffer).flip()
            val reader = yt_2(duplicate)
            val boxParser: n91 = v8_2(reader, zt_2.c)
            val rootChildren: Iterable<*> =
                if (boxParser.i != null && boxParser.z !== n91.P) q91(boxParser.O, boxParser) else boxParser.O
            var moov: n91? = null
            for (child in rootChildren) {
                if (child is x8) {
                    moov = child
                    break
                }
            }
            // A null buffer, a missing x8 child or a missing y8_2 child throws
            // NullPointerException, which the RuntimeException handler turns into 0.
            val moovBox = moov!!
            val moovChildren: Iterable<*> =
                if (moovBox.i != null && moovBox.z !== n91.P) q91(moovBox.O, moovBox) else moovBox.O
            var mvhd: y8_2? = null
            for (child in moovChildren) {
                if (child is y8_2) {
                    mvhd = child
                    break
                }
            }
            // V is scaled by 1000 before the division by U, so truncation happens last: V=90000
            // and U=600 give 90000000/600=150000. U=0 throws ArithmeticException and the method
            // returns 0.
            startTimeMs = mvhd!!.V * 1000L / mvhd.U
            return startTimeMs
        } catch (e: RuntimeException) {
            return 0
        } catch (e: IOException) {
            return 0
        }
    }
}
