package intents

import android.app.ActivityOptions
import android.app.PendingIntent

/**
 * Sends a PendingIntent on API 34 and later (AndroidCompat.sendTextClassificationIntent), where
 * the sender has to allow the activity it names to start from the background.
 */
object PendingIntentSender {
    @JvmStatic
    fun send(intent: PendingIntent) {
        val options = ActivityOptions.makeBasic()
            .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        intent.send(null, 0, null, null, null, null, options.toBundle())
    }
}
