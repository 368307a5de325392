/*
 * Decides once, in the background, whether the intro screen should appear, and reports the answer
 * through introVisible, which starts false. An IO coroutine launched from the constructor reads
 * the launch count and the introShown preference, checks billing, asks the shared
 * IntroConfigHolder for a screen URL and writes the outcome back to preferences. Every exception
 * is only logged.
 */
package app.core2

import app.core.Logger2
import analytics.AnalyticsTracker
import app.ads2.ScreenType
import app.ads2.ServerApi
import app.ads2.IntroConfigHolder
import app.billing.BillingManager
import app.di.ProviderFactory
import prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntroScreenLoader(
    val introEnabled: Boolean,
    val billing: BillingManager,
    val rawAppPrefs: AppPrefs,
    val appTracking: AnalyticsTracker,
    val serverApi: ServerApi,
    val scope: ProviderFactory?
) {
    val introVisible = i1.b_2.x(false)

    /**
     * Started from the constructor, so the check begins as soon as the loader exists, and
     * introVisible may change later on a background thread.
     */
    init { CoroutineScope(Dispatchers.IO).launch(ms.d_2.f) { checkShowIntroScreen() }
    }

    private fun checkShowIntroScreen() {
        try {
            if (!introEnabled) { rawAppPrefs.introShown.set(true) }
            else {
                // Only the first launch qualifies: a launchCount of 0 or 1 goes on, and 2 or more
                // just logs.
                if (rawAppPrefs.stats.launchCount.intValue <= 1) {
                    if (rawAppPrefs.introShown.value) { Logger2.d("IntroScreenLoader", "Intro screen: already shown", null) }
                    else if (billing.observeConnected().value) { return }
                    else {
                        // Lazily create the shared adapter instance
                        if (IntroConfigHolder.instance == null) {
                            // Double-checked so concurrent loaders create one IntroConfigHolder, and
                            // no lock is taken once it exists.
                            synchronized(IntroConfigHolder::class.java) {
                                if (IntroConfigHolder.instance == null) {
                                    IntroConfigHolder.instance = IntroConfigHolder()
                                }
                            }
                        }
                        val url = IntroConfigHolder.instance!!.getScreenUrl(ScreenType.Intro)
                        // An empty URL leaves introShown unset, so a later first-launch check can
                        // try again.
                        if (url.isEmpty()) { appTracking.sendCustom("intro_screen_url_empty") }
                        else {
                            if (skipIntro) {
                                Logger2.d("IntroScreenLoader", "checkShowIntroScreen: SKIP_INTRO", null)
                                rawAppPrefs.introShown.set(true)
                            } else {
                                // introShown is written before introVisible turns true, so the
                                // intro counts as shown as soon as it is made visible.
                                rawAppPrefs.introShown.set(true)
                                introVisible.value = true
                            }
                        }
                    }
                } else { Logger2.d("IntroScreenLoader", "Intro screen: not first start", null) }
            }
        } catch (e: Exception) { Logger2.e("IntroScreenLoader", "Error: $e", null) }
    }

    /**
     * Read once during the check, so it has to be set before the coroutine reaches this point to
     * take effect.
     */
    companion object { var skipIntro = false }

}
