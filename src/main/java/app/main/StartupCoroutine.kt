/*
 * A suspend function object that runs one of two startup tasks chosen by variant: 0 checks ad
 * consent, and any other value initializes the Mobile Ads SDK. The consent path reads the remote
 * feature flags, checks whether a consent form is available, starts a consent-info update, and can
 * start ads right away. The initialization path suspends until the SDK reports completion, or
 * resumes at once if initialization has already finished.
 */
package app.main

import ads.AdsCallback
import ads.AdsInitListener
import analytics.ConsentFormAvailableEvent
import analytics.AnalyticsTracker
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.ads.lg_2
import com.google.android.gms.internal.ads.n90
import com.google.android.gms.internal.ads.ph_2
import com.google.android.gms.internal.ads.vm_2
import app.config.Feature
import consent.ConsentCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import ph.c2_2
import ph.d2_2
import app.tracking.UserConsentChecker

class StartupCoroutine(val activity: MainActivity2, val variant: Int) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return when (variant) {
            0 -> checkConsent()
            else -> initializeMobileAds()
        }
    }

    // Fetches the feature flags and, when AdMob ads are on, requests a consent information update.
    private suspend fun checkConsent() {
        val featureFlags = activity.requireViewModel().firebaseConfig
        featureFlags.fetchAndActivate()

        // The whole consent flow is skipped when the AdMob feature flag is off.
        if (activity.requireViewModel().firebaseConfig.getBoolean(Feature.ADMOB_ADS_ON)) {
            val checker: UserConsentChecker = activity.consentChecker
            val requestParameters = aj.d0(18)
            val info = wi.b_2.a(checker.activity).P.zza_2() as wi.k0_2
            checker.consentInfo = info
            // The form counts as available when the reference read here holds a value.
            val formAvailable = info.c.c.get() != null
            Log.d("UserConsentChecker", "checkConsent: isConsentFormAvailable: $formAvailable")
            // The event is sent only when a form exists and the app tracker has been made.
            val tracker = AnalyticsTracker.instance
            if (formAvailable && tracker != null) {
                tracker.sendCustom(ConsentFormAvailableEvent.INSTANCE.key)
            }

            // The consent info is read back from the checker, which was given it just above.
            val consentInformation = checker.consentInfo as wi.k0_2
            val host = checker.activity
            val onUpdated = ConsentCallback(5, checker)
            val onFailed = AdsCallback(0)
            synchronized(consentInformation.d) {
                consentInformation.e = true
            }
            val consentClient = consentInformation.b
            val updateTask = aj.v1_2(consentClient, host, requestParameters, onUpdated, onFailed, 6)
            consentClient.z.execute(updateTask)
            val consentInformation2 = checker.consentInfo as wi.k0_2
            // When this check passes, initMobileAds runs right away, without waiting for the
            // consent update callbacks.
            if (consentInformation2.a()) {
                Log.d("UserConsentChecker", "canRequestAds: true")
                checker.initMobileAds()
            }
        }
    }

    // Initializes the Mobile Ads SDK and resumes with true once initialization has completed.
    private suspend fun initializeMobileAds(): Boolean = suspendCoroutine { continuation ->
        val listener = AdsInitListener(continuation)
        val settingManager = d2_2.e()
        // Under lock a there are three outcomes. If c is set, the listener is queued and nothing
        // starts. If d is set, the SDK work ends at once and the coroutine resumes with true.
        // Otherwise c is set, the listener is queued, and this caller alone does the
        // initialization below, outside lock a.
        val startInitialization = synchronized(settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(listener)
                false
            } else if (settingManager.d) {
                settingManager.d()
                continuation.resume(true)
                false
            } else {
                settingManager.c = true
                settingManager.b.add(listener)
                true
            }
        }
        if (startInitialization) {
            synchronized(settingManager.e) {
                try {
                    settingManager.c(activity)
                    settingManager.f.X0(n90(1, settingManager))
                    settingManager.f.s2(vm_2())
                } catch (e: RemoteException) {
                    th.i_2.j("MobileAdsSettingManager initialization failed", e)
                }
                lg_2.a(activity)
                // The work runs on one of two background executors when the matching flag and the
                // Ra setting are both true; otherwise it runs on the calling thread.
                if ((ph_2.a.r() as Boolean) && (ph.r_2.d.c.a(lg_2.Ra) as Boolean)) {
                    th.i_2.d("Initializing on bg thread")
                    th.b_2.a.execute(c2_2(settingManager, activity, 0))
                } else if ((ph_2.b.r() as Boolean) && (ph.r_2.d.c.a(lg_2.Ra) as Boolean)) {
                    th.b_2.b.execute(c2_2(settingManager, activity, 1))
                } else {
                    th.i_2.d("Initializing on calling thread")
                    settingManager.b(activity)
                }
            }
        }
    }
}
