/*
 * Writes each received Duration into a shared Float as seconds, then calls onComplete.
 */
package app.remote.sync

import java.time.Duration
import kotlin.jvm.internal.Ref

class DurationSecondsCoroutine(
    val seconds: Ref.FloatRef,
    val onComplete: MediaPlaybackStateSender,
    val classId: Int
) : suspend (Duration) -> Unit {
    override suspend fun invoke(it: Duration) {
        // Milliseconds divided by 1000, so 1500 ms gives 1.5f and any sub-millisecond part is
        // dropped.
        seconds.element = (it.toMillis().toFloat() / 1000f)
        onComplete.invoke()
    }
}
