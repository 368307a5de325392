// Stand-in for Google Mobile Ads' internals under R8's package com.google.android.gms.internal.ads
// that the app's start-up and ad helpers name: the flag keys lg_2 (read through ph.r_2, all false)
// and its flag loader, the thread switches ph_2 (off), the initialization callback n90 and the
// adapter holder vm_2 (taken by the client, never called).
@file:Suppress("ClassName")
package com.google.android.gms.internal.ads

import android.content.Context

object lg_2 {
    @JvmField val Ra = "Ra"
    @JvmField val ib = "ib"
    @JvmField val Z9 = "Z9"
    @JvmField val U5 = "U5"
    @JvmField val F6 = "F6"

    /** Loads the flags for [context]; the stand-in has none to load. */
    @JvmStatic fun a(context: Context) {}
}

object ph_2 {
    @JvmField val a = Switch()
    @JvmField val b = Switch()

    class Switch {
        fun r(): Any = false
    }
}

class n90(private val kind: Int, private val manager: Any?)

class vm_2
