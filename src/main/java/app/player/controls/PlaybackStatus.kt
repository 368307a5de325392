package app.player.controls

/**
 * State of the player's controls panel, as the player view model and the bottom player controller
 * keep it: idle, showing results, empty, active or stopped.
 */
sealed interface PlaybackStatus

object SearchIdle : PlaybackStatus

object SearchResult : PlaybackStatus

object SearchEmpty : PlaybackStatus

object ActiveStatus : PlaybackStatus

object StoppedStatus : PlaybackStatus
