/*
 * Stores each received Boolean in the shared flag, as given when classId is 0 and inverted
 * otherwise, then calls onComplete.
 */
package app.remote.sync

import kotlin.jvm.internal.Ref

class BooleanFlagCoroutine(
    val flag: Ref.BooleanRef,
    val onComplete: MediaPlaybackStateSender,
    val classId: Int
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(it: Boolean) {
        when (classId) {
            0 -> { flag.element = it }
            else -> { flag.element = !it }
        }
        onComplete.invoke()
    }
}
