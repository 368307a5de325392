// Stand-in for Firebase Crashlytics and Analytics (com.google.firebase.crashlytics/analytics): nothing
// is sent anywhere; crash reports and log lines are kept in memory, in the order they came.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())
    val logLines: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    var collectionEnabled = false
        private set

    fun recordException(e: Throwable) {
        recordedExceptions.add(e)
    }

    fun log(message: String) {
        logLines.add(message)
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun didCrashOnPreviousExecution() = false

    companion object {
        private val instance = FirebaseCrashlytics()
        @JvmStatic fun getInstance() = instance
    }
}
