package app.ads

import androidx.compose.runtime.mutableLongStateOf
import app.ads2.ServerApi
import app.config.RemoteConfigRepository
import app.core.Logger2
import prefs.AppPrefs
import kotlin.random.Random

/**
 * The video player's pre-roll ad handler the view model builds from the preferences, remote config
 * and server API (its last field, screenArgs; MainNavGraph hands it to the player route). Was
 * screens.ScreenArgs, written from the view model's call alone. The remote config switches pre-roll
 * ads on and sets their probability, frequency cap and VAST tag; this session's [roll] (1 to 100)
 * passes when it is at most the configured probability; [adsState]'s N holds when the last pre-roll
 * ad was shown (wall-clock ms, 0 = none yet).
 */
class ImaHandler(
    val prefs: AppPrefs,
    val remoteConfig: RemoteConfigRepository,
    val serverApi: ServerApi
) {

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
