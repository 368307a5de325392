package app.ads3

import android.util.Log
import app.main.MainActivity2
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object AdmobInitializer {

  private val scope = CoroutineScope(Dispatchers.IO)

  private val initSignal = CompletableDeferred<Unit>()
  private var initJob: Deferred<Unit>? = null

  fun initialize(activity: MainActivity2) {
    // Only the first call starts initialization; later calls, even with another activity, are
    // ignored.
    if (initJob == null) {
      initJob = scope.async {
        MobileAds.initialize(activity)
      }
      Log.d("AdmobInitializer", "initialize")
      // Completed only after initJob is assigned, so the await below never finds it null.
      initSignal.complete(Unit)
    }
  }

  // Waits until initialize() was called, then for the initialization itself; true once it is done
  // (NativeAdsLoader reads the answer).
  suspend fun awaitInitialization(): Boolean {
    // Callers arriving before initialize() suspend here instead of failing.
    initSignal.await()
    initJob!!.await()
    return true
  }
}
