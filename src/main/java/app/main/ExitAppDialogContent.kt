package app.main

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import c2.q0_2
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import compose.layout.e1_2

/**
 * The exit dialog's content: the close-app question, then Cancel and OK. (Body of the merged
 * ae.ScreenLambda, kind 15, moved into its own class; ScreenLambda hands that kind on to it.)
 */
@Suppress("UNCHECKED_CAST")
class ExitAppDialogContent(
    private val target: Any?,
    private val extra: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Column with the close-app question, then a row holding Cancel and OK. OK runs onExit, then
     * onCancel (R8's fg.e_2 kind 2, built from both).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onCancel = target as () -> Unit
        val onExit = extra as () -> Unit
        p1 as g0.r_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val spacing = 16f
            val emptyModifier = v1.m_2.f
            val columnModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, spacing, 1)
            // Column node
            val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val columnHash = composer.T
            // Folds the high 32 bits of the hash into the low 32. For example,
            // 0x0000_0001_0000_0002 gives 0x0000_0003.
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = composer.l()
            val columnMaterialized = v1.a_2.c(composer, columnModifier)
            val nodeFactory = u2.j_2.b
            // When composer.S is true a node is made from nodeFactory, otherwise p0() is called.
            // In both cases the measure policy, locals, key hash and modifier setters then run in
            // that order.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = u2.j_2.f
            i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
            val setLocals = u2.j_2.e
            i1.b_2.C(composer, columnLocals, setLocals)
            val setCompositeKeyHash = u2.j_2.g
            // The key hash setter runs when composer.S is true or when composer.P() differs from
            // the folded hash.
            if (composer.S || composer.P() != columnKeyHash) {
                wk.j_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = u2.j_2.d
            i1.b_2.C(composer, columnMaterialized, setModifier)
            val message = u3_2.S(R.string.ask_close_app, composer)
            val messageStyle = (composer.j(g3_2.a) as f3_2).f
            e3_2.b(message, androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 0.0f, 0.0f, spacing, 7), 0L, 0L,
                null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65532)
            // Row node with the two buttons
            val rowPolicy = e1_2.a(g0.i_2.a, v1.c_2.S, composer, 0)
            val rowHash = composer.T
            val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
            val rowLocals = composer.l()
            val rowMaterialized = v1.a_2.c(composer, emptyModifier)
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, rowPolicy, setMeasurePolicy)
            i1.b_2.C(composer, rowLocals, setLocals)
            if (composer.S || composer.P() != rowKeyHash) {
                wk.j_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, rowMaterialized, setModifier)
            val cancelText = u3_2.S(android.R.string.cancel, composer)
            val cancelIcon = ri.f_2.X()
            val colorSchemeLocal = aa.e0_2.a
            val cancelColor = (composer.j(colorSchemeLocal) as c0_2).o()
            buttons.DialogButtons.button(cancelText, onCancel, androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 0.0f, 8f, 0.0f, 11),
                false, false, cancelIcon, null, cancelColor, null, composer, 384, 856)
            val exitColor = (composer.j(colorSchemeLocal) as c0_2).e()
            val exitText = u3_2.S(android.R.string.ok, composer)
            var exitIcon: i2.f_2? = m2.c_2.f
            if (exitIcon == null) {
                // The true flag is set only on this icon, in line with its AutoMirrored name; the
                // other icons pass false.
                val builder = i2.e_2("AutoMirrored.Filled.ExitToApp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val fill = q0_2(c2.u_2.b)
                val path = i2.g_2()
                path.k(10.09f, 15.59f)
                path.i(11.5f, 17.0f)
                path.j(5.0f, -5.0f)
                path.j(-5.0f, -5.0f)
                path.j(-1.41f, 1.41f)
                path.i(12.67f, 11.0f)
                path.g(3.0f)
                path.o(2.0f)
                path.h(9.67f)
                path.j(-2.58f, 2.59f)
                path.d()
                path.k(19.0f, 3.0f)
                path.g(5.0f)
                path.f(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.o(4.0f)
                path.h(2.0f)
                path.n(5.0f)
                path.h(14.0f)
                path.o(14.0f)
                path.g(5.0f)
                path.o(-4.0f)
                path.g(3.0f)
                path.o(4.0f)
                path.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.h(14.0f)
                path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.n(5.0f)
                path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.d()
                i2.e_2.a(builder, path.a, fill)
                exitIcon = builder.b()
                m2.c_2.f = exitIcon
            }
            // onConfirm is keyed on both callbacks, so replacing either one rebuilds it.
            val invalid = composer.f(onExit) or composer.f(onCancel)
            var onConfirm = composer.P()
            if (invalid || onConfirm == i1.m_2.a) {
                onConfirm = { onExit(); onCancel() }
                composer.m0(onConfirm)
            }
            buttons.DialogButtons.button(exitText, onConfirm as () -> Unit, null, true, false, exitIcon, null, exitColor, null, composer, 3072, 852)
            // The first p(true) closes the button row and the second closes the outer column.
            // Dropping one leaves the column open.
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }
}
