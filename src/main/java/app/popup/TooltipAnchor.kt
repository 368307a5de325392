package app.popup

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * The modifier that anchors a tooltip to an element: each time the element is placed, onPosition
 * gets the TooltipPopupPosition that TooltipPositionCallback works out against this view's window.
 * The callback is remembered per view and onPosition. (Written from its callers: the keyboard
 * prompt's button and the tooltip position callback it hands its placement to.)
 */
fun tooltipAnchor(modifier: v1.p_2, onPosition: kp.k_2, composer: i1.r_2, changedFlags: Int): v1.p_2 {
    val view = composer.j(AndroidCompositionLocals_androidKt.f)
    val changed = composer.h(view) or composer.h(onPosition)
    var callback = composer.P()
    if (changed || callback === i1.m_2.a) {
        callback = TooltipPositionCallback(view, onPosition)
        composer.m0(callback)
    }
    return androidx.compose.ui.layout.a_2.d(modifier, callback as kp.k_2)
}
