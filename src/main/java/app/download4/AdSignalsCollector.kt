package app.download4

import com.google.android.gms.internal.ads.bb_2
import com.google.android.gms.internal.ads.hb_2
import com.google.android.gms.internal.ads.ko0
import com.google.android.gms.internal.ads.no0
import com.google.android.gms.internal.ads.rb_2
import com.google.android.gms.internal.ads.rr_2
import com.google.android.gms.internal.ads.u9_2

/**
 * The ads SDK's signal collector (version, attestation, timings, network type, visibility).
 * (Body of the merged app.download4.VideoDownloadManager's collectSignals, moved into its own
 * class; R8 had merged it into the download manager, whose fields it read: they are this class's
 * fields under the same names. Nothing in the app calls it.)
 */
class AdSignalsCollector(
    private val downloads: Any?,
    private val jobs: Any?,
    private val activeDownloads: Any?,
    private val scope: Any?,
    private var downloadDir: Any?,
    private val bufferingStart: Any?,
) {
    /**
     * Timing, network and visibility keys are added only when bufferingStart is set. The other
     * keys are always present.
     */
    fun collectSignals(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val versionInfo = downloads as ko0
        val signalsTask = (jobs as rr_2).N as ej.p_2
        // Falls back to no0.a until the task reports j().
        var signals: u9_2 = no0.a
        if (signalsTask.j()) {
            signals = signalsTask.h() as u9_2
        }
        map["v"] = versionInfo.a
        map["gms"] = (downloads as ko0).c
        map["int"] = signals.n0()
        map["attts"] = signals.m0().w()
        map["att"] = signals.m0().y()
        map["attkid"] = signals.m0().z()
        map["up"] = (activeDownloads as hb_2).a
        map["t"] = Throwable()
        val timings = bufferingStart as com.google.android.gms.internal.ads.x_2?
        if (timings != null) {
            map["tcq"] = timings.a
            map["tpq"] = (bufferingStart as com.google.android.gms.internal.ads.x_2).b
            map["tcv"] = (bufferingStart as com.google.android.gms.internal.ads.x_2).c
            map["tpv"] = (bufferingStart as com.google.android.gms.internal.ads.x_2).d
            map["tchv"] = (bufferingStart as com.google.android.gms.internal.ads.x_2).e
            map["tphv"] = (bufferingStart as com.google.android.gms.internal.ads.x_2).f
            map["tcc"] = (bufferingStart as com.google.android.gms.internal.ads.x_2).g
            map["tpc"] = (bufferingStart as com.google.android.gms.internal.ads.x_2).h
            val network = scope as bb_2?
            if (network != null) {
                // Transport 4 is VPN, 1 is Wi-Fi, 0 is cellular
                val networkType = synchronized(bb_2::class.java) {
                    val capabilities = network.a
                    if (capabilities != null) {
                        if (capabilities.hasTransport(4)) {
                            2L
                        } else if (network.a.hasTransport(1)) {
                            1L
                        } else if (network.a.hasTransport(0)) {
                            0L
                        } else {
                            -1L
                        }
                    } else {
                        -1L
                    }
                }
                map["nt"] = networkType
            }
            val visibility = downloadDir as rb_2?
            if (visibility != null) {
                // Is b - a only when d is set, else -1.
                map["vs"] = if (visibility.d) visibility.b - visibility.a else -1L
                val visibilityTracker = downloadDir as rb_2
                val flag = visibilityTracker.c
                // The flag is reset to -1 after it is read, so each value is reported only once.
                visibilityTracker.c = -1L
                map["vf"] = flag
            }
        }
        return map
    }
}
