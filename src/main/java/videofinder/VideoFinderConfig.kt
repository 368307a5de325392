package videofinder

import analytics.AnalyticsTracker
import app.ads2.ServerApi
import prefs.AppPrefs

/** Decides when the video finder may open its dialog on its own, from prefs and server config. */
class VideoFinderConfig(val appPrefs: AppPrefs, val serverApi: ServerApi, val analytics: AnalyticsTracker)
