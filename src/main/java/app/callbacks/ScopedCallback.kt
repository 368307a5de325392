package app.callbacks

import com.mivodex.zeus.screens.videoplayer.PlayerInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The player screen's error hook, which the screen sets on the player view model on every pass:
 * the screen's scope, its player info, and the callback the view model runs on that scope with the
 * player info when playback fails (kind 24 of the merged callbacks).
 */
class ScopedCallback(
    @JvmField val scope: CoroutineScope,
    @JvmField val playerInfo: PlayerInfo,
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int,
)
