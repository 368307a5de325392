package app.exoplayer

/**
 * A playback failure as the video player keeps it: the view model holds the current one (null when
 * playback is fine) and the screen shows it.
 */
abstract class Pending
