// Stand-in for Google Mobile Ads' util internals under R8's package th: its logger i_2 (to logcat)
// and its executors b_2.
@file:Suppress("ClassName")
package th

import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object i_2 {
    @JvmStatic fun d(message: String) { Log.d("Ads", message) }
    @JvmStatic fun e(message: String, error: Throwable?) { Log.e("Ads", message, error) }
    @JvmStatic fun g(message: String, error: Throwable?) { Log.w("Ads", message, error) }
    @JvmStatic fun j(message: String, error: Throwable?) { Log.e("Ads", message, error) }
}

object b_2 {
    @JvmField val a: Executor = Executors.newSingleThreadExecutor()
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}
