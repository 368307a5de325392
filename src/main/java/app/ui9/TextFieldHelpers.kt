package app.ui9

import androidx.compose.runtime.Ui

/**
 * The text field with buttons (R8's uo.g0_2.e), as the address field (BrowserToolbarKt.UrlTextField)
 * and its restart lambda app.compose4.DispatchLambda2 draw it. Written from those callers.
 */
object TextFieldHelpers {
    /**
     * A node for the field: a click runs onClick; it shows the text, then its leading content and
     * its field content (the row of buttons). The value-change callback, shape, styles, focus
     * requester, focus action and enabled flag are taken as given.
     */
    @JvmStatic
    fun drawTextField(
        modifier: Any?,
        onClick: kp.a_2?,
        text: String,
        onValueChange: kp.k_2,
        leading: kp.n_2?,
        fieldContent: kp.n_2?,
        shape: Any?,
        style: Any?,
        focusRequester: Any?,
        textStyle: Any?,
        onFocus: kp.a_2?,
        enabled: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed2: Int,
    ) {
        Ui.node(composer, 1704, modifier, onClick, {
            Ui.text(composer, text)
            leading?.invoke(composer, 0)
            fieldContent?.invoke(composer, 0)
        }, null)
    }
}
