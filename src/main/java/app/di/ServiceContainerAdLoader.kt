package app.di

import com.google.android.gms.internal.ads.ob0
import prefs.AppPrefs

/**
 * ServiceContainer's adLoader (an R8-named Mobile Ads class over the prefs cache), which nothing
 * reads but ZeusAppViewModel's unread prefsHelper, as the first commit had it. Stays out of the
 * build until ob0 exists.
 */
class ServiceContainerAdLoader(cache: AppPrefs) {
    /**
     * Built eagerly when the container is constructed, unlike the lazy services.
     */
    val adLoader = ob0(cache)
}
