/*
 * Writes a callback argument into a shared state holder, or feeds the held value back into the
 * argument, with branch choosing how p1 is cast and used. Many branch numbers do identical work,
 * for example 9 through 13, 19 and 20. Every branch returns Unit except 5, which returns the Float
 * produced by the held function.
 */
package app.ui2

import a2.o_2
import a2.y_2
import a2.z_2
import app.browser.ui3.ControlMode
import app.db.entity.Bookmark
import com.rajat.pdfviewer.PdfRendererView
import i1.a1
import app.popup.TooltipPopupPosition

class StateSetterHandler(
    val state: a1<Any?>,
    val branch: Int
) : kp.k_2 {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> state.value = p1 as PdfRendererView
            // Stores the Boolean returned by b(), not the argument itself.
            1 -> state.value = (p1 as y_2 as z_2).b()
            2 -> state.value = (p1 as y_2 as z_2).b()
            // A new FocusedStateSetter over the same state holder is built on every call.
            3 -> FocusedStateSetter(state).invoke(p1)
            // Here state must hold a function from Float, and its result is discarded.
            4 -> (state.value as (Float) -> Any?).invoke(p1 as Float)
            // Makes the same call as branch 4, but the result must be a Number and is returned as
            // a Float; for example, an Int result of 3 becomes 3.0f.
            5 -> return ((state.value as (Float) -> Any?).invoke(p1 as Float) as Number).toFloat()
            6 -> state.value = p1 as Bookmark
            // The direction is reversed: the held Boolean is passed into the argument instead of
            // the state being written.
            7 -> (p1 as o_2).e(state.value as Boolean)
            8 -> (p1 as o_2).e(state.value as Boolean)
            9 -> a0.p_2.w(p1 as y_2 as z_2, state)
            10 -> a0.p_2.w(p1 as y_2 as z_2, state)
            11 -> a0.p_2.w(p1 as y_2 as z_2, state)
            12 -> a0.p_2.w(p1 as y_2 as z_2, state)
            13 -> a0.p_2.w(p1 as y_2 as z_2, state)
            14 -> state.value = p1 as String
            15 -> state.value = p1 as String
            16 -> state.value = p1 as String
            17 -> state.value = p1 as String
            18 -> state.value = p1 as String
            19 -> a0.p_2.w(p1 as y_2 as z_2, state)
            20 -> a0.p_2.w(p1 as y_2 as z_2, state)
            21 -> state.value = p1 as Boolean
            22 -> state.value = p1 as String
            23 -> state.value = p1 as Boolean
            24 -> state.value = p1 as s2.z_2?
            25 -> state.value = p1 as Boolean
            26 -> state.value = p1 as Boolean
            27 -> state.value = p1 as TooltipPopupPosition
            28 -> state.value = p1 as Boolean
            else -> {
                // Switches to zoom-in mode once focus is gained
                if ((p1 as y_2 as z_2).b()) {
                    // Any branch above 28, or a negative one, lands here; when b() is false the
                    // state keeps its old value.
                    state.value = ControlMode.ZoomIn
                }
            }
        }
        return Unit
    }
}
