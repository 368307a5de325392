package app.ui.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import app.ui2.LaunchIntentAction
import android.content.Context
import android.net.Uri
import buttons.DialogButtons
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import node.NodeSetters
import app.browser.BrowserMenuActions
import app.browser.BrowserState
import runtime.ComposeSupport
import runtime.Composer
import ui.Modifier2
import androidx.compose.ui.unit.Dp

/**
 * The prompt before a link is handed to another app: the uri, with cancel and open buttons.
 * (Kind 8 of the R8-merged app.ui.content.ComposeContentLambda, moved into its own class; the hub
 * hands it on.)
 */
class LaunchAppDialogContent(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = i1.m_2.a
        val uri = first as Uri
        val controller = second as BrowserState
        val context = third as Context
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val columnKeySource = composer.compoundKeyHash
            val columnHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
            val columnLocals = composer.currentLocals()
            val base = Modifier2.instance
            val columnModifier = v1.a_2.c(composer, base)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.measurePolicy
            ComposeSupport.update(composer, columnPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.locals
            ComposeSupport.update(composer, columnLocals, setLocals)
            val setKeyHash = NodeSetters.keyHash
            if (composer.inserting || composer.rememberedState() != columnHash) {
                wk.j_2.m(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = NodeSetters.modifier
            ComposeSupport.update(composer, columnModifier, setModifier)
            aa.e3_2.b(
                u3_2.S(R.string.ask_launch_app, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer.consume(aa.g3_2.a).g, composer, 0,
                0, 65534
            )
            val uriModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 10f, 0f, 0f, 13)
            val uriText = uri.toString()
            aa.e3_2.b(
                uriText, uriModifier, composer.consume(aa.e0_2.a).m(), 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                null, composer, 432, 3120, 120824
            )
            val rowPolicy = g0.e1_2.a(g0.i_2.a, v1.c_2.T5, composer, 0)
            val rowKeySource = composer.compoundKeyHash
            val rowHash = (rowKeySource xor (rowKeySource ushr 32)).toInt()
            val rowLocals = composer.currentLocals()
            val rowModifier = v1.a_2.c(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, rowPolicy, setMeasurePolicy)
            ComposeSupport.update(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedState() != rowHash) {
                wk.j_2.m(rowHash, composer, rowHash, setKeyHash)
            }
            ComposeSupport.update(composer, rowModifier, setModifier)
            val buttonSpacing = 16f
            val cancelModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, buttonSpacing, 0f, 0f, 13)
            val buttonWidth = 200f
            val buttonColor = c2.u_2.l
            val cancelLabel = u3_2.S(android.R.string.cancel, composer)
            val cancelIcon = ri.f_2.X()
            val controllerChanged = composer.changedInstance(controller)
            var onCancel = composer.rememberedState()
            if (controllerChanged || onCancel === empty) {
                onCancel = BrowserMenuActions(controller, 16)
                composer.updateRememberedValue(onCancel)
            }
            DialogButtons.button(
                cancelLabel, (onCancel as () -> Unit), cancelModifier, false, false, cancelIcon,
                Dp(buttonWidth), buttonColor, null, composer, 14156160, 792
            )
            val openModifier = androidx.compose.foundation.layout.a_2.p(base, 20f, buttonSpacing, 0f, 0f, 12)
            val openIcon = Icons.AutoMirrored.Filled.OpenInNew
            val openLabel = u3_2.S(R.string.open, composer)
            val openChanged = composer.changedInstance(context) or composer.changedInstance(uri) or
                composer.changedInstance(controller)
            var onOpen = composer.rememberedState()
            if (openChanged || onOpen === empty) {
                onOpen = LaunchIntentAction(context, uri, controller)
                composer.updateRememberedValue(onOpen)
            }
            DialogButtons.button(
                openLabel, (onOpen as () -> Unit), openModifier, true, false, openIcon, Dp(buttonWidth),
                buttonColor, null, composer, 14158848, 784
            )
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
