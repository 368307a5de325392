// Hand-on for Java callers of f6.a0_2, R8's name of media3's ExoPlayerImpl (Kotlin sees it as the typealias
// a0_2 = ExoPlayer). The Java files cast the player to the implementation class, which the served library
// keeps package-private, and call its members under R8's names; they take ExoPlayerImpl.of(player) instead.
// K1 is verifyApplicationThread, H1(reason, playWhenReady) the update setPlayWhenReady makes, v1 release.
@file:Suppress("FunctionName")
package f6

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerImpl private constructor(val player: ExoPlayer) {

    fun K1() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread." }
    }

    fun H1(reason: Int, playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    fun v1() = player.release()

    companion object {
        @JvmStatic fun of(player: ExoPlayer): ExoPlayerImpl = ExoPlayerImpl(player)
    }
}
