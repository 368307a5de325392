package app.browser.ui2

import android.content.Context
import android.speech.SpeechRecognizer
import app.actions.StaticActions
import app.compose.ActionWrapper
import buttons.IconButtonComposables
import callbacks.PairedAction
import compose.layout.e1_2
import compose.layout.i_2
import i1.r_2
import u2.j_2
import widgets.ItemComposables

/**
 * The address field's row, unless overrideContent replaces it: while there is text, a clear button;
 * the field itself; with no text, the extra (voice) button where speech recognition is available;
 * and the trailing button.
 * (The default kind, 3 as the address field builds it, of the R8-merged
 * app.async.ViewerContentLambda, moved into its own class; the hub hands it on.)
 */
class UrlFieldContent(
    private val slotI: Any?,
    private val slotZ: Any?,
    private val slotM: Any?,
    private val slotN: Any?,
    private val slotO: Any?,
    private val slotP: Any?,
    private val slotQ: Any?,
    private val slotR: Any?,
) : kp.n_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r_2
        val changed = changedArg as Int
        val empty = i1.m_2.a
        val overrideContent = slotI as ((r_2, Int) -> Unit)?
        val text = slotZ as String
        val onEvent = slotM as Function2<*, *, *>
        val controller = slotN as a2.v_2
        val colors = slotO as aa.e_2
        val onExtraClick = slotP as (() -> Unit)?
        val context = slotQ as Context
        val onTrailingClick = slotR as () -> Unit
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            // A non-null overrideContent replaces the whole row. The text, colors and
            // click handlers are then not used.
            if (overrideContent != null) {
                composer.b0(-2006848845)
                overrideContent.invoke(composer, 0)
                composer.p(false)
            } else {
                composer.b0(-2006709779)
                // Row layout node
                val verticalAlignment = v1.c_2.T
                val rowPolicy = e1_2.a(i_2.a, verticalAlignment, composer, 48)
                val hash = composer.T
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val locals = composer.l()
                val base = v1.m_2.f
                val materialized = v1.a_2.c(composer, base)
                val factory = j_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                i1.b_2.C(composer, rowPolicy, j_2.f)
                i1.b_2.C(composer, locals, j_2.e)
                val setKeyHash = j_2.g
                if (composer.S || composer.P() != keyHash) {
                    wk.j_2.m(keyHash, composer, keyHash, setKeyHash)
                }
                i1.b_2.C(composer, materialized, j_2.d)
                // The leading button appears only for non-empty text. The extra icon
                // button needs empty text, so the two never show together.
                if (text.length > 0) {
                    composer.b0(-1413881552)
                    val leadingStyle = aa.f_2.c(29, 1.3F)
                    val leadingBackground = c2.u_2.k
                    // The leading action is rebuilt when composer.f returns true for
                    // onEvent or for controller, or when P() returns the empty marker. The
                    // f calls are combined with or, not ||, so both always run.
                    val leadingChanged = composer.f(onEvent) or composer.f(controller)
                    var leadingAction = composer.P()
                    if (leadingChanged || leadingAction == empty) {
                        leadingAction = PairedAction(26, onEvent, controller)
                        composer.m0(leadingAction)
                    }
                    up.q1_2.c(
                        null, leadingAction as kp.a_2, false, false, false, null,
                        leadingBackground, leadingBackground, colors, false, leadingBackground, leadingStyle,
                        clearIconContent, composer, 113246208, 24624, 9341,
                    )
                    composer.p(false)
                } else {
                    composer.b0(-1413050566)
                    composer.p(false)
                }
                val spacing = 6f
                val itemModifier = androidx.compose.foundation.layout.a_2.p(base, spacing, 0.0F, 0.0F, 0.0F, 14)
                var itemAction = composer.P()
                // The action depends on no input, so it is built once and never replaced.
                if (itemAction == empty) {
                    itemAction = StaticActions(13)
                    composer.m0(itemAction)
                }
                val onItemAction = itemAction as () -> Unit
                val eventChanged = composer.f(onEvent)
                var itemHandler = composer.P()
                // The handler is rebuilt when composer.f returns true for onEvent or P()
                // returns the empty marker, so it keeps the current onEvent.
                if (eventChanged || itemHandler == empty) {
                    itemHandler = TextValueChange(onEvent as kp.n_2, 3)
                    composer.m0(itemHandler)
                }
                ItemComposables.ToolbarItem(
                    itemModifier, onItemAction, colors, itemHandler as Function1<*, *>, null, composer, 54, 16,
                )
                // All three conditions are checked left to right. Availability.isAvailable
                // runs only when the text is empty and onExtraClick is non-null.
                if (text.length == 0 && onExtraClick != null && SpeechRecognizer.isRecognitionAvailable(context)) {
                    composer.b0(-1412449662)
                    IconButtonComposables.ToolbarIconButton(
                        androidx.compose.foundation.layout.a_2.p(base, 8f, 0.0F, 0.0F, 0.0F, 14), false,
                        onExtraClick, colors, c2.u_2.k, composer, 24630, 0,
                    )
                    composer.p(false)
                } else {
                    composer.b0(-1412097254)
                    composer.p(false)
                }
                val trailingModifier = androidx.compose.foundation.layout.a_2.p(base, spacing, 0.0F, 0.0F, 0.0F, 14)
                val trailingStyle = aa.f_2.c(29, 1.3F)
                val trailingBackground = c2.u_2.k
                val trailingChanged = composer.f(onTrailingClick)
                var trailingAction = composer.P()
                // The trailing action is rebuilt whenever onTrailingClick is reported
                // changed, so a new lambda from the caller is used.
                if (trailingChanged || trailingAction == empty) {
                    trailingAction = ActionWrapper(17, onTrailingClick)
                    composer.m0(trailingAction)
                }
                up.q1_2.c(
                    trailingModifier, trailingAction as kp.a_2, false, false, false, null,
                    trailingBackground, trailingBackground, colors, false, trailingBackground, trailingStyle,
                    sendIconContent, composer, 113246214, 24624, 9340,
                )
                // p(true) closes the row node and p(false) closes the group opened before
                // it. Swapping them would close them in the wrong order.
                composer.p(true)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
