package app.actions

/**
 * A capture-free click action that does nothing: the read-only address bar's field click
 * (BrowserToolbarKt.UrlBar, kind 13) and the address field's middle item (UrlFieldContent), both
 * built once since they capture nothing. Written from those callers.
 */
class StaticActions(@JvmField val kind: Int) : kp.a_2 {
    override fun invoke(): Any? = Unit
}
