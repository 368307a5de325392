package app.browser.ui2

import analytics.AnalyticsTracker
import app.popup.tooltipAnchor
import app.ui2.StateSetterHandler

/**
 * The keyboard prompt's button (the shown content of its animated visibility): an icon button with
 * the keyboard icon that anchors the keyboard tooltip (its placement goes to focusState) and, on a
 * click, logs it and shows the keyboard help dialog.
 * (Kind 7 of the R8-merged app.ui.content.ComposeContentLambda, moved into its own class; the hub
 * hands it on.)
 */
class PromptContent(private val third: Any?, private val first: Any?, private val second: Any?) : kp.o_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val modifierCompanion = v1.m_2.f
        val empty = i1.m_2.a
        val item = third as AnalyticsTracker
        val focusState = first as i1.a1<Any?>
        val hiddenState = second as i1.a1<Any?>
        val composer = o1 as i1.r_2
        var keyAction = composer.rememberedState()
        if (keyAction === empty) {
            keyAction = StateSetterHandler(focusState, 27)
            composer.updateRememberedValue(keyAction)
        }
        val modifier = tooltipAnchor(modifierCompanion, (keyAction as kp.k_2), composer, 54)
        val changed = composer.changedInstance(item)
        var onClick = composer.rememberedState()
        if (changed || onClick === empty) {
            onClick = ClickListener(28, item, hiddenState)
            composer.updateRememberedValue(onClick)
        }
        up.q1_2.c(
            modifier, (onClick as kp.a_2), false, false, false, null, 0L, 0L, null, false, 0L, null,
            keyboardIconContent, composer, 24576, 24576, 16364
        )
        return Unit
    }
}
