package app.ui.media

import app.browser3.MotionEventAction
import app.remote.ScopeHolder

/** The gesture phase of a touch action sent from the phone; other actions throw, like the decoder's. */
fun toTouchAction(action: MotionEventAction): ScopeHolder = when (action) {
    MotionEventAction.MOTION_EVENT_ACTION_DOWN -> ScopeHolder.DOWN
    MotionEventAction.MOTION_EVENT_ACTION_UP -> ScopeHolder.UP
    MotionEventAction.MOTION_EVENT_ACTION_MOVE -> ScopeHolder.MOVE
    else -> throw IllegalArgumentException("Unknown touch action: $action")
}
