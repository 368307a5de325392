package com.google.android.gms.internal.ads

import app.tracking.TabState

/**
 * The app's per-tab time buckets, under the name R8 gave them: whole seconds spent [a] inactive, [b]
 * with the page visible, [c] in page fullscreen and [d] in the video player; [f] is the current
 * state and [e] when its time began.
 */
class tm0 {
    @JvmField var a = 0L
    @JvmField var b = 0L
    @JvmField var c = 0L
    @JvmField var d = 0L
    @JvmField var e = System.currentTimeMillis()
    @JvmField var f: Any? = null

    /** Adds the time since [e] to the current state's bucket and starts counting again from now. */
    fun a() {
        val now = System.currentTimeMillis()
        val elapsed = (now - e) / 1000
        when (f as TabState) {
            TabState.Inactive -> a += elapsed
            TabState.WebviewVisible -> b += elapsed
            TabState.WebViewFullscreen -> c += elapsed
            TabState.VideoPlayer -> d += elapsed
        }
        e = now
    }

    /** Switches to [state], first counting the time spent in the one before. */
    fun b(state: TabState) {
        a()
        f = state
    }
}
