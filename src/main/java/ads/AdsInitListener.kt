package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes StartupCoroutine's Mobile Ads start with true once initialization has completed. */
class AdsInitListener(private val continuation: Continuation<Boolean>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        continuation.resume(true)
    }
}
