package app.ui5

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.feedback.VisibilityToggleLambda
import app.request.PreviewHolder
import app.util.NumericUtils
import transfer.IncomingFileButtons

/**
 * The card of a file a phone wants to send, waiting for the user's answer (kind 12 of the merged
 * ContentLambda2, moved into its own class): its name, size and sender, and Reject and Accept,
 * which answer the upload (VisibilityToggleLambda 0 and 1).
 */
class IncomingFileCard(@JvmField val file: PreviewHolder) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        show(composer as i1.r_2, (changed as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(composer: i1.r_2, changed: Int) {
        val empty = i1.m_2.a
        val composerImpl = composer
        val flags = changed
        if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
            val companion = v1.m_2.f
            val columnModifier = androidx.compose.foundation.layout.a_2.l(companion, 16.0f)
            val file = this.file
            val columnMeasurePolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composerImpl, 0)
            val keyHash = composerImpl.T
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.l()
            val materialized = v1.a_2.c(composerImpl, columnModifier)
            val constructor = u2.j_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = u2.j_2.f
            i1.b_2.C(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = u2.j_2.e
            i1.b_2.C(composerImpl, localMap, setLocalMap)
            val setCompositeKey = u2.j_2.g
            if (composerImpl.S || composerImpl.P() != compositeKey) {
                wk.j_2.m(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            val setModifier = u2.j_2.d
            i1.b_2.C(composerImpl, materialized, setModifier)
            val name = file.fileName
            val sender = file.sourceIP
            aa.e3_2.b(name, null, 0L, 0L, j3.k_2.W, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0,
                131038)
            g0.d_2.d(composerImpl, androidx.compose.foundation.layout.d_2.c(companion, 4.0f))
            aa.e3_2.b("Size: " + NumericUtils.format(file.totalBytes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, 0, 0, 131070)
            // A sender that is null, empty or only whitespace such as "  " produces no
            // "From:" line, only an empty b0/p(false) pair.
            if (!sender.isNullOrBlank()) {
                composerImpl.b0(-995756154)
                aa.e3_2.b("From: " + sender,
                    androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131068)
                composerImpl.p(false)
            } else {
                composerImpl.b0(-995546656)
                composerImpl.p(false)
            }
            // The same 12.0f value sets both the gap above the row and the spacing between
            // its buttons.
            val spacing = 12.0f
            g0.d_2.d(composerImpl, androidx.compose.foundation.layout.d_2.c(companion, spacing))
            val rowArrangement = g0.i_2.g(spacing)
            val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
            val rowMeasurePolicy = g0.e1_2.a(rowArrangement, v1.c_2.S, composerImpl, 6)
            // The row repeats the column's key, constructor and setter sequence, reusing
            // the constructor and setters captured above.
            val rowKeyHash = composerImpl.T
            val rowCompositeKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocalMap = composerImpl.l()
            val rowMaterialized = v1.a_2.c(composerImpl, fillWidth)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.p0()
            }
            i1.b_2.C(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            i1.b_2.C(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.S || composerImpl.P() != rowCompositeKey) {
                wk.j_2.m(rowCompositeKey, composerImpl, rowCompositeKey, setCompositeKey)
            }
            i1.b_2.C(composerImpl, rowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            val firstWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
            val firstWeightElement = LayoutWeightElement(firstWeight, true)
            val unspecifiedColor = c2.u_2.b
            // Each action is rebuilt when file reports changed under h. The second
            // argument, 0 here and 1 below, is the only difference between the two
            // actions.
            val fileChangedFirst = composerImpl.h(file)
            var firstAction = composerImpl.P()
            if (fileChangedFirst || firstAction === empty) {
                firstAction = VisibilityToggleLambda(file, 0)
                composerImpl.m0(firstAction)
            }
            m2.c_2.f(firstWeightElement, firstAction as () -> Unit, null, false, false, unspecifiedColor,
                IncomingFileButtons.firstButtonContent, composerImpl, 1769472, 28)
            if (!(1.0f > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero")
            }
            val secondWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
            val secondWeightElement = LayoutWeightElement(secondWeight, true)
            val fileChangedSecond = composerImpl.h(file)
            var secondAction = composerImpl.P()
            if (fileChangedSecond || secondAction === empty) {
                secondAction = VisibilityToggleLambda(file, 1)
                composerImpl.m0(secondAction)
            }
            // Apart from the weight, the action and the content, the only argument that
            // differs from the first button is true in the fifth position.
            m2.c_2.f(secondWeightElement, secondAction as () -> Unit, null, false, true, unspecifiedColor,
                IncomingFileButtons.secondButtonContent, composerImpl, 1794048, 12)
            // These two p(true) calls match the two f0 calls in reverse order: the row
            // closes first, then the column.
            composerImpl.p(true)
            composerImpl.p(true)
        } else {
            composerImpl.V()
        }
        return
    }
}
