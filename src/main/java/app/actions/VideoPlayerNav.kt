package app.actions

import androidx.navigation.NavController
import app.core.Logger2
import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation
import com.mivodex.zeus.screens.videoplayer.PlayerInfo

// Handed to the player screen when it is opened through navigateToVideoPlayer.
@JvmField
var currentPlayerInfo: PlayerInfo? = null

fun NavController.navigateToVideoPlayer(videoInfo: VideoInfo, recommendations: List<VideoRecommendation>, index: Int?) {
    Logger2.d("VideoPlayer", "navigateToVideoPlayer: $videoInfo", null)
    // The player screen gets its PlayerInfo from this global, so it must be set before navigate; a
    // later call overwrites an earlier one.
    currentPlayerInfo = PlayerInfo(index, videoInfo, recommendations)
    navigate("videoPlayer") {}
}
