package ads

import android.util.Log
import com.google.android.ump.FormError
import com.google.android.ump.OnConsentInfoUpdateFailureListener

/**
 * Told when the consent information could not be updated (StartupCoroutine's consent check
 * passes kind 0): the error is logged, and ads are not started from here.
 */
class AdsCallback(val kind: Int) : OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("UserConsentChecker", "requestConsentError: ${error.errorCode}: ${error.message}")
    }
}
