/*
 * Handles the outcome of the consent form flow: a form error is logged and, when a
 * ConsentController instance exists, reported. Only if the consent information then allows ad
 * requests is consent recorded through analytics and the mobile ads SDK started.
 */
package app.ads3

import android.util.Log
import app.analytics.Analytics
import app.analytics.sendCustom
import app.consent.ConsentController
import app.reporting.sendError
import com.mivodex.zeus.App
import com.google.android.ump.FormError

class UserConsentChecker(private val controller: ConsentController) {
  fun consentGathered(error: FormError?) {
    error?.let {
      Log.w("UserConsentChecker", "loadAndShowError: ${it.errorCode}: ${it.message}")
      if (ConsentController.instance != null) {
        sendError(it.errorCode, it.message)
      }
    }
    if (controller.consentInformation.canRequestAds()) {
      consentGathered()
      controller.initializeMobileAdsSdk()
    }
  }

  private fun consentGathered() {
    if (ConsentController.instance != null) {
      App.instance().analytics.sendCustom(Analytics.ConsentGatheredEvent.eventName)
    }
    Log.d("UserConsentChecker", "consentGathered")
  }
}
