package widgets

import androidx.compose.runtime.Ui

/** Items of the address field's row. Written from their caller (app.browser.ui2.UrlFieldContent). */
object ItemComposables {
    /**
     * The item between the clear button and the voice button: a clickable node that runs onClick.
     * Its colors and text handler (which hands a text on as a submit) are taken as given.
     */
    @JvmStatic
    fun ToolbarItem(
        modifier: v1.p_2,
        onClick: () -> Unit,
        colors: aa.e_2,
        onText: Function1<*, *>,
        content: Any?,
        composer: i1.r_2,
        changed: Int,
        defaults: Int,
    ) {
        Ui.node(composer, 1703, modifier, onClick, content, null)
    }
}
