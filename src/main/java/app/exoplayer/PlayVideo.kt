/*
 * Player action carrying the video info to play.
 */
package app.exoplayer

import com.common.videofinder.VideoInfo

data class PlayVideo(val videoInfo: VideoInfo) : PlayerAction()
