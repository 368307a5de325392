package consent

import android.util.Log
import app.tracking.UserConsentChecker
import com.google.android.ump.OnConsentInfoUpdateSuccessListener

/**
 * Told when the consent information has been updated (StartupCoroutine's consent check passes
 * kind 5 with its checker): once the updated information allows ad requests, Mobile Ads start.
 */
class ConsentCallback(val kind: Int, private val checker: UserConsentChecker) : OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        val info = checker.consentInfo ?: return
        if (info.a()) {
            Log.d("UserConsentChecker", "canRequestAds: true")
            checker.initMobileAds()
        }
    }
}
