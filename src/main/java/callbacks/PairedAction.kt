package callbacks

/**
 * The address field's clear button (app.browser.ui2.UrlFieldContent, kind 26): hands an empty text
 * to the field's text callback as a change (not a submit), then moves focus back to the field.
 * Written from that caller.
 */
class PairedAction(@JvmField val kind: Int, @JvmField val onEvent: Function2<*, *, *>, @JvmField val focusRequester: a2.v_2) : kp.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (onEvent as Function2<Any?, Any?, Any?>).invoke("", false)
        focusRequester.requestFocus()
        return Unit
    }
}
