package screens

import app.ads2.ServerApi
import app.config.RemoteConfigRepository
import prefs.AppPrefs

/** What the view model's screens are opened with: the preferences, remote config and server API. */
class ScreenArgs(
    val prefs: AppPrefs,
    val remoteConfig: RemoteConfigRepository,
    val serverApi: ServerApi
)
