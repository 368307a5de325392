package app.effects

import prefs.AppPrefs

/**
 * The keyboard prompt row's effect on each new page address (BrowserToolbarKt.ListItemRow, kind 4),
 * run as a LaunchedEffect block with (scope, continuation): where a keyboard is to be suggested
 * (suggestKeyboard) and the prompt is not yet shown, it shows the prompt and counts one showing in
 * the preferences, which stop offering it after five. Written from that caller; its work does not
 * suspend.
 */
class UrlChangeEffect(
    @JvmField val url: Any?,
    @JvmField val promptVisible: Any?,
    @JvmField val suggestKeyboard: Any?,
    @JvmField val popupVisible: Any?,
    @JvmField val prefs: Any?,
    @JvmField val completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : kp.n_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val prompt = promptVisible as i1.a1<Any?>
        val suggest = suggestKeyboard as i1.a1<Any?>
        if (suggest.value as Boolean && !(prompt.value as Boolean)) {
            prompt.value = true
            (prefs as AppPrefs).keyboardPromptStats.markShown()
        }
        return Unit
    }
}
