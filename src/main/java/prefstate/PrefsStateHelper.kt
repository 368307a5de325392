package prefstate

import prefs.AppPrefs

/** The view model's helper over the app's preferences (ZeusAppViewModel.phHelper). */
class PrefsStateHelper(val prefs: AppPrefs)
