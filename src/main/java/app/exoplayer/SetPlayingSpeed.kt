/*
 * Player action carrying the playback speed to apply.
 */
package app.exoplayer

data class SetPlayingSpeed(val speed: PlaybackSpeed) : PlayerAction()
