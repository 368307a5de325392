package app.main

import app.di.ServiceContainerAdLoader
import com.google.android.gms.internal.ads.ob0

/**
 * ZeusAppViewModel's prefsHelper, the container's adLoader, which the view model kept and never
 * read, as the first commit had it. Stays out of the build until ob0 exists.
 */
class ZeusAppViewModelPrefsHelper(container: ServiceContainerAdLoader) {
    val prefsHelper: ob0

    init {
        val prefsHelper = container.adLoader
        this.prefsHelper = prefsHelper
    }
}
