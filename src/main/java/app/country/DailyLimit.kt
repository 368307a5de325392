/*
 * Holds the state for the daily free-tier countdown: a flow of remaining seconds, an event flow, a
 * scope on the Default dispatcher and the job that runs the countdown. It also looks up the limit
 * from Remote Config.
 */
package app.country

import app.config.RemoteConfigKey
import app.config.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class DailyLimit {
    /**
     * Starts at the default. The tunnel start routine overwrites it with the configured limit
     * before it launches the timer job.
     */
    val remaining = MutableStateFlow(DEFAULT_LIMIT_SEC)
    val remainingView = remaining
    val scope = CoroutineScope(Dispatchers.Default)
    val events = MutableSharedFlow<Unit>()
    val eventsView = events
    /**
     * The start routine cancels and replaces it on each Tor start when the limit is on. Stopping
     * and resetting the tunnel cancels it and sets it to null.
     */
    var timerJob: Job? = null

    companion object {
        private const val DEFAULT_LIMIT_SEC = 900 // 15 минут

        /**
         * Возвращает лимит бесплатного тарифа в секундах из Remote Config.
         * Если ключ не задан (0) — используется DEFAULT_LIMIT_SEC.
         */
        fun getFreeDailyLimitSeconds(): Int {
            if (RemoteConfigRepository.instance == null) {
                synchronized(RemoteConfigRepository::class.java) {
                    if (RemoteConfigRepository.instance == null) {
                        RemoteConfigRepository.instance = RemoteConfigRepository()
                    }
                }
            }
            // Minutes become seconds, so 20 gives 1200. Only an exact zero falls back to 900.
            val seconds = RemoteConfigRepository.instance!!.getInt(RemoteConfigKey.VPN_FREE_DAILY_MINUTES) * 60
            return if (seconds == 0) DEFAULT_LIMIT_SEC else seconds
        }
    }
}
