// Hand-ons: media3's load error handling (androidx.media3.exoplayer.upstream) under R8's names.
// j_2 is DefaultLoadErrorHandlingPolicy: its first argument is the minimum loadable retry count, the
// second R8's id of the merged class it stood in (unused). c and g are getFallbackSelectionFor and
// getRetryDelayMsFor, which media3 calls; an app subclass overrides c and g. t_2 is the LoadErrorInfo
// they get (M exception, z load event, i error count).
@file:Suppress("ClassName", "UNUSED_PARAMETER")
package z6

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import java.io.IOException

open class j_2(minimumLoadableRetryCount: Int, mergedClassId: Int) :
    DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {

    open fun c(options: FallbackOptions, info: t_2): FallbackSelection? =
        super.getFallbackSelectionFor(options, info.info)

    open fun g(info: t_2): Long = super.getRetryDelayMsFor(info.info)

    final override fun getFallbackSelectionFor(options: FallbackOptions, info: LoadErrorInfo): FallbackSelection? =
        c(options, t_2(info))

    final override fun getRetryDelayMsFor(info: LoadErrorInfo): Long = g(t_2(info))
}

class t_2(val info: LoadErrorInfo) {
    val M: IOException get() = info.exception
    val z: u6.t_2 get() = u6.t_2(info.loadEventInfo)
    val i: Int get() = info.errorCount
}
