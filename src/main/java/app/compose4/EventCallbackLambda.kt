package app.compose4

import app.core.Logger2
import app.launch.EffectDisposer
import app.core2.DpadAction
import app.core2.DpadEvent
import app.core2.DpadKey
import app.core2.LogState
import app.actions2.AnimationHost

/**
 * Single-argument callback whose behavior is selected by [kind]:
 * 0 handles a dpad event (Back pressed down is consumed), 1 flags [payload] after an error,
 * anything else builds the dispose result for [payload].
 */
class EventCallbackLambda(
    val kind: Int,
    val payload: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val dpadNode0 = payload as d.i0_2?
                val event = p1 as DpadEvent
                LogState.INSTANCE
                Logger2.d("NativeTvTextField", "Box: onPreviewDpadEvent: $event", null)

                val isBackKey = event.key == DpadKey.Back
                val isKeyDown = event.action == DpadAction.Down
                // Only Back going down is consumed; Back going up and all other keys pass on.
                if (isBackKey && isKeyDown) {
                    // With a null node, the event is still consumed.
                    if (dpadNode0 != null) {
                        dpadNode0.b().a()
                    }
                    true
                } else {
                    false
                }
            }
            1 -> {
                (payload as za.d_2).U = true
                Unit
            }
            else -> {
                val animationHost = payload as AnimationHost

                EffectDisposer(20, animationHost)
            }
        }
    }
}
