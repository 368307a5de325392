/*
 * Key and value pair typed as a TvEvent, which prints as RawCommand.
 */
package app.remote

import com.garralia.remote.events.TvEvent

data class RawCommandEvent(val key: String, val value: String) : TvEvent() {
    override fun toString() = "RawCommand(key=$key, value=$value)"
}
