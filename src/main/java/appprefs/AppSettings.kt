package appprefs

import prefs.PrefStore

/** Whether the recommended sites are published to the TV home screen channel. */
class AppSettings(store: PrefStore) {
    private val enabledPref = store.boolean("tv_recommendations_enabled", true)
    val enabled: Boolean get() = enabledPref.value
}
