/*
 * Loads a translation-service URL built from the tab's current address into the same tab; both
 * values of kind run identical steps.
 */
package app.ui7

import android.content.Context
import android.net.Uri
import app.core2.WebUtils
import app.webview2.WebTab

// Opens the current page through Google Translate in the user's language.
class TranslateUrlAction(val webTab: WebTab, val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val webTab = this.webTab
                // The cast fails unless state.url holds a Uri; Uri.encode keeps the address as one
                // u parameter, so a&b becomes a%26b.
                val url = (webTab.state.url.value as Uri).toString()
                webTab.loadUrl("https://translate.google.com/translate?u=" + Uri.encode(url) + "&hl=" + WebUtils.getLanguageCode(context))
            }
            else -> {
                val webTab = this.webTab
                val url = (webTab.state.url.value as Uri).toString()
                webTab.loadUrl("https://translate.google.com/translate?u=" + Uri.encode(url) + "&hl=" + WebUtils.getLanguageCode(context))
            }
        }
    }
}
