package app.ui7

import android.content.Context
import android.net.Uri
import app.webview2.WebTab
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R

/**
 * The browser menu's translate row, an item of its list (scope, composer, changed): shown for a
 * web page, it opens the page through the translator (TranslateUrlAction). Moved out of the merged
 * ae.ScreenLambda, kind 12, which hands it on.
 */
class TranslateMenuItem(private val tab: WebTab, private val context: Context) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as i0.b_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        val empty = i1.m_2.a
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The translate item appears only for a web page (http or https), read from the tab's
            // current Uri, which may be null.
            if (isWebPage(i1.b_2.n(tab.state.url, composer).value)) {
                composer.b0(-2059088517)
                val translateText = u3_2.S(R.string.translate, composer)
                val translateIcon = tt.d_2.w()
                val invalid = composer.h(tab) or composer.h(context)
                var onClick = composer.P()
                if (invalid || onClick == empty) {
                    onClick = TranslateUrlAction(tab, context, 0)
                    composer.m0(onClick)
                }
                AppScreens.OptionItem(0, 19, composer, translateIcon, null, translateText, onClick as () -> Unit, null, false)
                composer.p(false)
            } else {
                composer.b0(-2058391234)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }

    /** A page of the web, which the translator can fetch (written from its caller; R8's ke.o_2.a). */
    private fun isWebPage(uri: Uri?): Boolean = uri?.scheme == "http" || uri?.scheme == "https"
}
