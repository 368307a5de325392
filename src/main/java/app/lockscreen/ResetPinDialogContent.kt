package app.lockscreen

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import compose.layout.e1_2
import i1.a1

/** The reset-PIN dialog's content: title, warning, Cancel and OK ([countdownLabel] before it), OK enabled by [confirmEnabled]. */
@Composable
fun ResetPinDialogContent(onDismissRequest: () -> Unit, countdownLabel: String, confirmEnabled: MutableState<Boolean>, onConfirm: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ResetPinDialogBody(kp.a_2 { onDismissRequest() }, countdownLabel, confirmEnabled as a1<Any?>, kp.a_2 { onConfirm() }).invoke(null, currentComposer, 0)
}

/**
 * The lowered body of [ResetPinDialogContent], (column scope, composer, changed flags). Moved out of
 * the R8-merged app.browser.ResultHolder (its kind 10, which hands on here).
 */
class ResetPinDialogBody(val second: kp.a_2, val first: String?, val third: a1<Any?>, val fourth: kp.a_2) : kp.o_2 {
    /**
     * Body for kind 10. It shows a column with the title, the warning text and a row of cancel and
     * OK buttons. p1 is the column scope, p2 the composer and p3 the changed flags. It always
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val onDismiss = second
        val confirmText = first
        val enabledState = third
        val onConfirm = fourth
        val composer = p2 as i1.r_2
        val flags = p3 as Int
        // When this returns false, the content is skipped and composer.V() runs instead. For
        // example, flags = 16 passes false as the second argument, while 17 or 0 pass true.
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val columnMeasure = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val columnKeyHash = composer.T
            // Folds the upper half of the key hash into the lower 32 bits. For example, a hash of
            // 0x0000000100000002 gives 3.
            val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val modifier = v1.m_2.f
            val columnNodeModifier = v1.a_2.c(composer, modifier)
            composer.f0()
            // While inserting, a new node is created from the factory. Otherwise the existing node
            // is reused, so the setters below must run on both paths.
            if (composer.S) {
                composer.k(u2.j_2.b)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, columnMeasure, u2.j_2.f)
            i1.b_2.C(composer, columnLocals, u2.j_2.e)
            // The key hash is written only on insert or when the stored value differs, which
            // avoids a write on every recomposition.
            if (composer.S || composer.P() != columnKey) {
                wk.j_2.m(columnKey, composer, columnKey, u2.j_2.g)
            }
            i1.b_2.C(composer, columnNodeModifier, u2.j_2.d)
            val title = u3_2.S(R.string.reset_app_pin, composer)
            val typo = (composer.j(g3_2.a) as f3_2).g
            e3_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typo, composer, 0, 0, 65534)
            g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifier, 12f))
            e3_2.b(u3_2.S(R.string.reset_app_pin_warning, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.j(g3_2.a) as f3_2).h, composer, 0, 0, 65534)
            g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifier, 20f))
            val element = HorizontalAlignElement(v1.c_2.X)
            val rowPolicy = e1_2.a(g0.i_2.a, v1.c_2.S, composer, 0)
            val rowKeyHash = composer.T
            val rowKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowNodeModifier = v1.a_2.c(composer, element)
            composer.f0()
            if (composer.S) {
                composer.k(u2.j_2.b)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, rowPolicy, u2.j_2.f)
            i1.b_2.C(composer, rowLocals, u2.j_2.e)
            if (composer.S || composer.P() != rowKey) {
                wk.j_2.m(rowKey, composer, rowKey, u2.j_2.g)
            }
            i1.b_2.C(composer, rowNodeModifier, u2.j_2.d)
            val cancelText = u3_2.S(android.R.string.cancel, composer)
            // The stored click is reused unless onDismiss changed or the slot still holds the
            // empty sentinel. Only then is a new lambda built and stored.
            val changed = composer.f(onDismiss)
            var cancelClick = composer.P()
            val empty = i1.m_2.a
            if (changed || cancelClick == empty) {
                // R8's kf.g_2 (kind 10), which the tree lacks, calls onDismiss.
                cancelClick = kp.a_2 { onDismiss.invoke() }
                composer.m0(cancelClick)
            }
            buttons.DialogButtons.button(cancelText, cancelClick as kp.a_2, null, true, false, null, null, 0L, null, composer, 3072, 1012)
            val okModifier = androidx.compose.foundation.layout.a_2.p(modifier, 14f, 0.0F, 0.0F, 0.0F, 14)
            val okText = p4.d_2.A(confirmText, u3_2.S(android.R.string.ok, composer))
            val enabled = enabledState.value as Boolean
            val okIcon = sb.a_2.p()
            val okColor = c2.u_2.g
            val okChanged = composer.f(onConfirm) or composer.f(onDismiss)
            var okClick = composer.P()
            // This click captures both onConfirm and onDismiss, so a change to either one must
            // rebuild it.
            if (okChanged || okClick == empty) {
                // R8's fg.e_2 (kind 7), which the tree lacks, calls both.
                okClick = kp.a_2 { onConfirm.invoke(); onDismiss.invoke() }
                composer.m0(okClick)
            }
            buttons.DialogButtons.button(okText, okClick as kp.a_2, okModifier, false, enabled, okIcon, null, okColor, null, composer, 12583296, 840)
            // The two ends close the row and then the column, matching the two f0 starts above.
            // Adding or removing a node needs a matching change here.
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        return uo.e0_2.a
    }
}
