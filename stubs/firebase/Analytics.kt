// Stand-in for Firebase Analytics (com.google.firebase.analytics): nothing is sent; the measurement
// client (com.google.android.gms.internal.measurement.l1_2) keeps the events in memory.
package com.google.firebase.analytics

import android.content.Context
import com.google.android.gms.internal.measurement.l1_2

class FirebaseAnalytics private constructor() {
    /** The measurement client. */
    @JvmField val a = l1_2()

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context) = instance
    }
}
