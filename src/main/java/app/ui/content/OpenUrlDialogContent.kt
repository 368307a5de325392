package app.ui.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import actions.OpenUrlAction
import actions.ToggleAction
import buttons.DialogButtons
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import node.NodeSetters
import app.browser.BrowserMenuActions
import app.browser.BrowserState
import app.browser.NewTabRequest
import runtime.ComposeSupport
import runtime.Composer
import runtime.MutableState
import ui.Modifier2
import androidx.compose.ui.unit.Dp

/**
 * The prompt before a url opens: the url, a popup-blocker warning, a new-tab switch, cancel and open.
 * (Kind 9 of the R8-merged app.ui.content.ComposeContentLambda, renderOpenUrlDialog, moved into its own
 * class; the hub hands it on.)
 */
class OpenUrlDialogContent(@JvmField val ia: Any?, @JvmField val ib: Any?, @JvmField val ic: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val request = ia as NewTabRequest
        val controller = ib as BrowserState
        val onOpen = ic as Function2<*, *, *>
        val composer = o1 as Composer
        val changedFlags = o2 as Int
        val middle = v1.c_2.T
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            var newTabValue = composer.rememberedState()
            val empty = i1.m_2.a
            if (newTabValue === empty) {
                newTabValue = ComposeSupport.mutableValueOf(false)
                composer.updateRememberedValue(newTabValue)
            }
            val newTabState = newTabValue as MutableState<Any?>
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
                u3_2.S(R.string.ask_open_url, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer.consume(aa.g3_2.a).g, composer, 0, 0, 65534
            )
            val spacing = 10f
            val urlModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, spacing, 0f, 0f, 13)
            val uri = request.url
            val blocked = request.isAd
            val urlText = uri.toString()
            var highlightColor = composer.consume(aa.e0_2.a).m()
            aa.e3_2.b(
                urlText, urlModifier, highlightColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer,
                432, 3120, 120824
            )
            if (blocked) {
                composer.startReplaceGroup(1626098194)
                val warningModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 14f, 0f, 0f, 13)
                val warningPolicy = g0.e1_2.a(g0.i_2.a, middle, composer, 48)
                val warningKeySource = composer.compoundKeyHash
                val warningHash = (warningKeySource xor (warningKeySource ushr 32)).toInt()
                val warningLocals = composer.currentLocals()
                val warningNodeModifier = v1.a_2.c(composer, warningModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.update(composer, warningPolicy, setMeasurePolicy)
                ComposeSupport.update(composer, warningLocals, setLocals)
                if (composer.inserting || composer.rememberedState() != warningHash) {
                    wk.j_2.m(warningHash, composer, warningHash, setKeyHash)
                }
                ComposeSupport.update(composer, warningNodeModifier, setModifier)
                aa.n0_2.b(x4_2.v(), null, base, c2.k0_2.d(4294198070L), composer, 3504, 0)
                val warningTextModifier = androidx.compose.foundation.layout.a_2.p(base, 8f, 0f, 0f, 0f, 14)
                aa.e3_2.b(
                    u3_2.S(R.string.url_blocked_by_popup_blocker, composer), warningTextModifier,
                    c2.k0_2.d(4294198070L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0,
                    131064
                )
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1626910239)
                composer.end(false)
            }
            val newTabRowModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 30f, 0f, 0f, 13)
            val horizontal = g0.i_2.a
            val newTabPolicy = g0.e1_2.a(horizontal, middle, composer, 48)
            val newTabKeySource = composer.compoundKeyHash
            val newTabHash = (newTabKeySource xor (newTabKeySource ushr 32)).toInt()
            val newTabLocals = composer.currentLocals()
            val newTabNodeModifier = v1.a_2.c(composer, newTabRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, newTabPolicy, setMeasurePolicy)
            ComposeSupport.update(composer, newTabLocals, setLocals)
            if (composer.inserting || composer.rememberedState() != newTabHash) {
                wk.j_2.m(newTabHash, composer, newTabHash, setKeyHash)
            }
            ComposeSupport.update(composer, newTabNodeModifier, setModifier)
            aa.e3_2.b(
                u3_2.S(R.string.new_tab, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            val switchModifier = androidx.compose.foundation.layout.a_2.p(base, spacing, 0f, 0f, 0f, 14)
            val newTab = newTabState.value as Boolean
            var onToggle = composer.rememberedState()
            if (onToggle === empty) {
                onToggle = ToggleAction(newTabState, 28)
                composer.updateRememberedValue(onToggle)
            }
            aa.l2_2.a(newTab, onToggle, switchModifier, false, null, composer, 390)
            composer.end(true)
            val buttonsPolicy = g0.e1_2.a(horizontal, v1.c_2.T5, composer, 0)
            val buttonsKeySource = composer.compoundKeyHash
            val buttonsHash = (buttonsKeySource xor (buttonsKeySource ushr 32)).toInt()
            val buttonsLocals = composer.currentLocals()
            val buttonsNodeModifier = v1.a_2.c(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, buttonsPolicy, setMeasurePolicy)
            ComposeSupport.update(composer, buttonsLocals, setLocals)
            if (composer.inserting || composer.rememberedState() != buttonsHash) {
                wk.j_2.m(buttonsHash, composer, buttonsHash, setKeyHash)
            }
            ComposeSupport.update(composer, buttonsNodeModifier, setModifier)
            val buttonSpacing = 16f
            val cancelModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, buttonSpacing, 0f, 0f, 13)
            val buttonWidth = 200f
            val blockedNow = request.isAd
            if (!blockedNow) {
                highlightColor = c2.u_2.l
            }
            val cancelLabel = u3_2.S(android.R.string.cancel, composer)
            val cancelIcon = ri.f_2.X()
            val controllerChanged = composer.changedInstance(controller)
            var onCancel = composer.rememberedState()
            if (controllerChanged || onCancel === empty) {
                onCancel = BrowserMenuActions(controller, 19)
                composer.updateRememberedValue(onCancel)
            }
            DialogButtons.button(
                cancelLabel, (onCancel as () -> Unit), cancelModifier, blockedNow, false, cancelIcon,
                Dp(buttonWidth), highlightColor, null, composer, 1573248, 784
            )
            val openModifier = androidx.compose.foundation.layout.a_2.p(base, 20f, buttonSpacing, 0f, 0f, 12)
            val openEnabled = !blocked
            val openIcon = if (blocked) x4_2.v() else Icons.AutoMirrored.Filled.OpenInNew
            val openColor = if (blocked) c2.k0_2.d(4294198070L) else c2.u_2.l
            val openLabel = u3_2.S(R.string.open, composer)
            val openChanged = composer.changed(onOpen) or composer.changedInstance(request) or
                composer.changedInstance(controller)
            var onOpenClick = composer.rememberedState()
            if (openChanged || onOpenClick === empty) {
                onOpenClick = OpenUrlAction(newTabState, onOpen, request, controller)
                composer.updateRememberedValue(onOpenClick)
            }
            DialogButtons.button(
                openLabel, (onOpenClick as () -> Unit), openModifier, openEnabled, false, openIcon,
                Dp(buttonWidth), openColor, null, composer, 1572864, 784
            )
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
