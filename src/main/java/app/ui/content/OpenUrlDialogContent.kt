package app.ui.content

import actions.OpenUrlAction
import actions.ToggleAction
import buttons.DialogButtons
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import composition.KeyHashes
import controls.Switches
import graphics.ColorConstants
import graphics.Colors
import icons.CancelIcon
import layout.Arrangements
import layout.ColumnLayouts
import layout.RowLayouts
import material.IconViews
import material.Texts
import material.Typographies
import material.Typography
import node.NodeSetters
import app.browser.BrowserMenuActions
import app.browser.BrowserState
import app.browser.NewTabRequest
import runtime.ComposeSupport
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import ui.Alignment
import ui.Modifier2
import ui.Modifiers
import unit.DpValue
import widgets.Widgets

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
        val middle = Alignment.centerVertically
        if (composer.skipCheck(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            var newTabValue = composer.rememberedState()
            val empty = Composers.empty
            if (newTabValue === empty) {
                newTabValue = ComposeSupport.mutableValueOf(false)
                composer.updateRememberedValue(newTabValue)
            }
            val newTabState = newTabValue as MutableState
            val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.vertical, Alignment.start, composer, 0)
            val columnKeySource = composer.compoundKeyHash
            val columnHash = (columnKeySource xor (columnKeySource ushr 32)).toInt()
            val columnLocals = composer.currentLocals()
            val base = Modifier2.instance
            val columnModifier = Modifiers.materialize(composer, base)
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
                KeyHashes.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = NodeSetters.modifier
            ComposeSupport.update(composer, columnModifier, setModifier)
            Texts.text(
                u3_2.S(R.string.ask_open_url, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.consume(Typographies.localTypography) as Typography).titleStyle, composer, 0, 0, 65534
            )
            val spacing = 10f
            val urlModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, spacing, 0f, 0f, 13)
            val uri = request.url
            val blocked = request.isAd
            val urlText = uri.toString()
            var highlightColor = theme.AppColors.accent
            Texts.text(
                urlText, urlModifier, highlightColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer,
                432, 3120, 120824
            )
            if (blocked) {
                composer.startReplaceGroup(1626098194)
                val warningModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 14f, 0f, 0f, 13)
                val warningPolicy = RowLayouts.rowPolicy(Arrangements.horizontal, middle, composer, 48)
                val warningKeySource = composer.compoundKeyHash
                val warningHash = (warningKeySource xor (warningKeySource ushr 32)).toInt()
                val warningLocals = composer.currentLocals()
                val warningNodeModifier = Modifiers.materialize(composer, warningModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.update(composer, warningPolicy, setMeasurePolicy)
                ComposeSupport.update(composer, warningLocals, setLocals)
                if (composer.inserting || composer.rememberedState() != warningHash) {
                    KeyHashes.applyKeyHash(warningHash, composer, warningHash, setKeyHash)
                }
                ComposeSupport.update(composer, warningNodeModifier, setModifier)
                IconViews.icon(x4_2.v(), null, base, Colors.fromArgb(4294198070L), composer, 3504, 0)
                val warningTextModifier = androidx.compose.foundation.layout.a_2.p(base, 8f, 0f, 0f, 0f, 14)
                Texts.text(
                    u3_2.S(R.string.url_blocked_by_popup_blocker, composer), warningTextModifier,
                    Colors.fromArgb(4294198070L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0,
                    131064
                )
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1626910239)
                composer.end(false)
            }
            val newTabRowModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 30f, 0f, 0f, 13)
            val horizontal = Arrangements.horizontal
            val newTabPolicy = RowLayouts.rowPolicy(horizontal, middle, composer, 48)
            val newTabKeySource = composer.compoundKeyHash
            val newTabHash = (newTabKeySource xor (newTabKeySource ushr 32)).toInt()
            val newTabLocals = composer.currentLocals()
            val newTabNodeModifier = Modifiers.materialize(composer, newTabRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, newTabPolicy, setMeasurePolicy)
            ComposeSupport.update(composer, newTabLocals, setLocals)
            if (composer.inserting || composer.rememberedState() != newTabHash) {
                KeyHashes.applyKeyHash(newTabHash, composer, newTabHash, setKeyHash)
            }
            ComposeSupport.update(composer, newTabNodeModifier, setModifier)
            Texts.text(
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
            Switches.toggle(switchModifier, newTab, (onToggle as (Boolean) -> Unit), false, composer, 390)
            composer.end(true)
            val buttonsPolicy = RowLayouts.rowPolicy(horizontal, Alignment.top, composer, 0)
            val buttonsKeySource = composer.compoundKeyHash
            val buttonsHash = (buttonsKeySource xor (buttonsKeySource ushr 32)).toInt()
            val buttonsLocals = composer.currentLocals()
            val buttonsNodeModifier = Modifiers.materialize(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeSupport.update(composer, buttonsPolicy, setMeasurePolicy)
            ComposeSupport.update(composer, buttonsLocals, setLocals)
            if (composer.inserting || composer.rememberedState() != buttonsHash) {
                KeyHashes.applyKeyHash(buttonsHash, composer, buttonsHash, setKeyHash)
            }
            ComposeSupport.update(composer, buttonsNodeModifier, setModifier)
            val buttonSpacing = 16f
            val cancelModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, buttonSpacing, 0f, 0f, 13)
            val buttonWidth = 200f
            val blockedNow = request.isAd
            if (!blockedNow) {
                highlightColor = ColorConstants.defaultColor
            }
            val cancelLabel = u3_2.S(android.R.string.cancel, composer)
            val cancelIcon = CancelIcon.vector()
            val controllerChanged = composer.changedInstance(controller)
            var onCancel = composer.rememberedState()
            if (controllerChanged || onCancel === empty) {
                onCancel = BrowserMenuActions(controller, 19)
                composer.updateRememberedValue(onCancel)
            }
            DialogButtons.button(
                cancelLabel, (onCancel as () -> Unit), cancelModifier, blockedNow, false, cancelIcon,
                DpValue(buttonWidth), highlightColor, null, composer, 1573248, 784
            )
            val openModifier = androidx.compose.foundation.layout.a_2.p(base, 20f, buttonSpacing, 0f, 0f, 12)
            val openEnabled = !blocked
            val openIcon = if (blocked) x4_2.v() else Widgets.openIcon()
            val openColor = if (blocked) Colors.fromArgb(4294198070L) else ColorConstants.defaultColor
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
                DpValue(buttonWidth), openColor, null, composer, 1572864, 784
            )
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
