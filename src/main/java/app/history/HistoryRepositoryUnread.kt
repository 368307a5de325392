package app.history

import app.lambdas.AppLambda
import app.prefs.AppPrefs
import app.prefs.PrefsFlow
import com.mivodex.zeus.App

/**
 * What HistoryRepository built and never read, as the first commit had it: a lazy of the merged
 * AppLambda (kind 11 over the app) and the prefs flow it kept in a field. Stays out of the build
 * until the types it names exist.
 */
class HistoryRepositoryUnread(
    app: App?,
    val rawAppPrefs: AppPrefs
) {
    val prefsFlow: PrefsFlow

    init {
        // This lazy value is created but never read.
        lazy(AppLambda(app, 11))
        this.prefsFlow = rawAppPrefs.prefsFlow
    }
}
