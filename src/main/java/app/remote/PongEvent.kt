package app.remote

import com.garralia.remote.events.TvEvent

/** Answer to the phone's ping, echoing its id. */
data class PongEvent(val id: Long) : TvEvent()
