package analytics

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.time.Instant
import java.time.ZoneId

class AppStartTracker {

    companion object {
        @Volatile
        var instance: AppStartTracker? = null

        /** The process's tracker, created on first use. */
        @JvmStatic
        fun get(): AppStartTracker {
            if (instance == null) {
                synchronized(AppStartTracker::class.java) {
                    if (instance == null) {
                        instance = AppStartTracker()
                    }
                }
            }
            return instance!!
        }
        /**
         * Captured once, so day boundaries follow the zone at class load, not later zone changes.
         */
        private val zone: ZoneId = ZoneId.systemDefault()
        internal fun epochDayOf(ms: Long): Long =
            Instant.ofEpochMilli(ms).atZone(zone).toLocalDate().toEpochDay()
    }

    var prefs: SharedPreferences? = null
    /**
     * This runs at construction while prefs is still null, so editor stays null until assigned;
     * rollOverDay does nothing without it.
     */
    var editor: SharedPreferences.Editor? = prefs?.edit()
    val scope = CoroutineScope(Dispatchers.IO)
    var enabled: Boolean = false
    var sessionTimeoutSeconds: Long = 600L
    var createdAtMillis: Long = System.currentTimeMillis()
    /** When the app last came to the foreground (App.b). */
    var resumedAt: Long = createdAtMillis

    /** Called when the app comes to the foreground: a new day starts today's screen time at 0. */
    fun resume() = rollOverDay()

    /** Adds the seconds from [resumedAt] to [now] to today's and the total screen time. */
    fun addScreenTime(now: Long) {
        val p = prefs ?: return
        val seconds = (now - resumedAt) / 1000
        p.edit()
            .putLong("today_screen_time_seconds", p.getLong("today_screen_time_seconds", 0L) + seconds)
            .putLong("total_screen_time_seconds", p.getLong("total_screen_time_seconds", 0L) + seconds)
            .apply()
    }


    fun snapshot(): AppEventsData {
        val p = prefs ?: return AppEventsData.EMPTY
        return AppEventsData(
            p.getInt("app_start_count", 0),
            p.getInt("app_start_different_days_count", 0),
            p.getInt("click_count", 0),
            p.getLong("today_screen_time_seconds", 0L),
            p.getLong("total_screen_time_seconds", 0L),
            p.getInt("video_player_started", 0),
        )
    }


    // Resets today's screen time when the calendar day has changed since the last start.
    fun rollOverDay() {
        val p = prefs ?: return
        val ed = editor ?: return
        val today = epochDayOf(System.currentTimeMillis())
        // Defaulting to today means a first start with no stored day resets nothing and writes
        // nothing.
        val lastDay = p.getLong("last_app_start_day_epoch", today)
        if (today != lastDay) {
            ed.putLong("today_screen_time_seconds", 0L)
            ed.putLong("last_app_start_day_epoch", today)
            ed.apply()
        }
    }
}
