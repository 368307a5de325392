/*
 * TvEvent carrying a single ControlMode, which prints as SetControlMode.
 */
package app.remote

import com.garralia.remote.events.TvEvent

data class SetControlModeEvent(val mode: ControlMode): TvEvent() {
    override fun toString() = "SetControlMode(mode=$mode)"
}
