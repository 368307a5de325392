/*
 * Pending error state that keeps a message next to the PlaybackException it came from.
 */
package app.exoplayer

import androidx.media3.common.PlaybackException

data class UnknownError(
    val message: String,
    val raw: PlaybackException,
) : Pending()
