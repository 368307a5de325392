package app.exoplayer

/**
 * A command for the built-in video player. The view model hands each one to the player's collector,
 * which carries it out on the ExoPlayer.
 */
abstract class PlayerAction

object PlayEvent : PlayerAction()

object PauseEvent : PlayerAction()

/** Seeks to [position] in milliseconds. */
data class SeekEvent(val position: Long) : PlayerAction()

/** Pins track selection to a video of exactly this size. */
data class ChangeResolutionEvent(val width: Int, val height: Int) : PlayerAction()

/** Lifts the pinned size again. */
object AutoResolutionEvent : PlayerAction()

/** Shows [track] as subtitles; null turns subtitles off. */
data class SubtitleEvent(val track: SubtitleTrack?) : PlayerAction()

object SkipAdEvent : PlayerAction()
