// Hand-on: f6.a0_2 is media3's player (R8 named ExoPlayerImpl so); callers use it through ExoPlayer.
@file:Suppress("ClassName")
package f6

typealias a0_2 = androidx.media3.exoplayer.ExoPlayer

/** androidx.media3.exoplayer.ExoPlaybackException under R8's name f6.h_2. */
typealias h_2 = androidx.media3.exoplayer.ExoPlaybackException
