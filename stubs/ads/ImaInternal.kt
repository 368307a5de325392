// Stand-in for helpers inside the IMA SDK (com.google.ads.interactivemedia.v3.internal): its
// precondition check, its loggers and a value supplier type.
package com.google.ads.interactivemedia.v3.internal

import android.util.Log

object zzdd {
    @JvmStatic fun <T> a(value: T?, message: String): T = value ?: throw NullPointerException(message)
}

object zzda {
    @JvmStatic fun a(message: String, t: Throwable?) { Log.e("IMASDK", message, t) }
}

object zzfc {
    @JvmStatic fun b(message: String, t: Throwable?) { Log.w("IMASDK", message, t) }
}

/** A supplier of one value. */
interface zztp {
    fun zza(): Any?
}
