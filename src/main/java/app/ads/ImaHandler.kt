package app.ads

import app.ads2.ServerApi
import app.config.RemoteConfigRepository
import prefs.AppPrefs

/**
 * The video player's pre-roll ad handler the view model builds from the preferences, remote config
 * and server API (its last field, screenArgs; MainNavGraph hands it to the player route, which
 * reads remoteConfig). Was screens.ScreenArgs, written from the view model's call alone.
 */
class ImaHandler(
    val prefs: AppPrefs,
    val remoteConfig: RemoteConfigRepository,
    val serverApi: ServerApi
)
