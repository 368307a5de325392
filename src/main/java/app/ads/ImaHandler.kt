package app.ads

import androidx.compose.runtime.mutableLongStateOf
import app.config.RemoteConfigRepository
import app.core.Logger2
import kotlin.random.Random

/**
 * The video player's pre-roll ad state: the remote config that switches pre-roll ads on and sets
 * their probability, frequency cap and VAST tag; this session's [roll] (1 to 100), which passes
 * when it is at most the configured probability; and [adsState], whose N holds when the last
 * pre-roll ad was shown (wall-clock ms, 0 = none yet).
 */
class ImaHandler(val remoteConfig: RemoteConfigRepository) {

    val roll: Int = Random.nextInt(1, 101)

    val adsState = AdsState()

    class AdsState {
        val N = mutableLongStateOf(0L)
    }

    /** Called when the player has shown an ad: the frequency cap counts from now. */
    fun onAdShown() {
        Logger2.d("ImaHandler", "onImaAdViewed: ", null)
        adsState.N.longValue = System.currentTimeMillis()
    }
}
