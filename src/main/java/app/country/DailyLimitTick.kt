package app.country

import kotlinx.coroutines.delay

/** Counts [limit]'s free allowance down once a second; when it runs out, tells [DailyLimit.events]. */
suspend fun dailyLimitTick(limit: DailyLimit) {
    while (limit.remaining.value > 0) {
        delay(1000)
        limit.remaining.value = limit.remaining.value - 1
    }
    limit.events.emit(Unit)
}
