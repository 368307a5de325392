package app.browser.ui2

/**
 * The keyboard prompt button's click (PromptContent, kind 28): shows the keyboard help dialog by
 * setting its visibility state. The tracker it captures is kept as given. Written from that caller.
 */
class ClickListener(@JvmField val kind: Int, @JvmField val tracker: Any?, @JvmField val dialogVisible: i1.a1<Any?>) : kp.a_2 {
    override fun invoke(): Any? {
        dialogVisible.value = true
        return Unit
    }
}
