package state

import prefs.AppPrefs

/** A state holder over the app's preferences; the view model builds one when it starts. */
class ComposeStateHolder(val prefs: AppPrefs)
