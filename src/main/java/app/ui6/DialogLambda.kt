/*
 * Runs one of four composable bodies chosen by kind, and each body reads the five stored values as
 * its own typed inputs. p2 and p3 carry the composer and the changed flags. Body 0 builds a
 * confirmation dialog: a column with a message, two option rows bound to two MutableStates, and a
 * row of cancel and ok buttons. Body 1 shows a setting row for the current viewport, and body 2
 * shows a list through ScrollLists.list. The last body shows a panel only while the model's panel
 * flag is true. Each body keeps its callbacks in remembered slots, rebuilds them only when a value
 * they capture changes, and skips its work when the composer allows it.
 */
package app.ui6

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.actions.ConfirmAction
import app.actions.SettingsHandler
import app.buttons.ActionButtons
import app.callbacks.CallbackLambda
import app.content.StateContentLambda
import app.data.RecordStore
import app.handlers.HandlerLambda
import app.icons.Glyphs
import app.lambdas.SettingsLambda
import app.lists.ListContentLambda
import app.main.MainModel
import app.memo.ComposableMemo
import app.nodes.NodeUpdates
import app.panels.Panels
import app.prefs.Preferences
import app.prefs.Viewport
import app.rows.SettingRows
import app.runtime.RuntimeCalls
import app.scrolling.ScrollLists
import app.selection.Selection
import app.session.Session
import app.state.StateLambda
import app.theme.Labels
import app.theme.Palettes
import app.theme.TypeScales
import app.widgets.OptionRows
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2

// Composable lambdas of dialogs and list items; [kind] selects which body runs.
class DialogLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The stored order differs from the parameter order: handlers go in third and fifth and
     * selection in fourth, and body 2 reads them back from those slots. kind is fixed at 2.
     */
    constructor(
        items: List<*>,
        selected: Set<*>,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        selection: Selection
    ) : this(items, selected, firstHandler, selection, secondHandler, 2)

    /**
     * firstHandler is stored in second and secondHandler in third, swapped from the parameter
     * order, and the else branch swaps them back when it reads them. Any kind other than 0, 1 or 2
     * runs that same branch.
     */
    constructor(
        model: MainModel,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        onClose: Function0<*>
    ) : this(model, secondHandler, firstHandler, thirdHandler, onClose, 3)

    /**
     * p1 is never read. p2 must be a Composer and p3 an Int, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val firstChoice = this.first as MutableState<*>
                val secondChoice = this.second as MutableState<*>
                val onDismiss = this.third as Function1<*, *>
                val store = this.fourth as RecordStore
                val context = this.fifth as Context
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs when the changed bits masked with 0x11 differ from 16, or when the
                // composer will not skip. For example, changed = 16 masks to 16 and can skip,
                // while 17 masks to 17 and always runs. A skip calls skipToGroupEnd, which keeps
                // the earlier output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column node holding the message, both options and the button row
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val columnModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused, and the setters below refresh its measure policy,
                    // locals and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    RuntimeCalls.setNode(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    RuntimeCalls.setNode(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion or when the remembered value
                    // differs, so an unchanged hash is not set again on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdates.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    RuntimeCalls.setNode(composer, columnModifier, setModifier)
                    // spacing puts 16 dp below the message and is reused later as the top padding
                    // of the button row.
                    val message = u3_2.S(R.string.ask_delete_all, composer)
                    val messageStyle = composer.consume(TypeScales.LocalTypeScale).bodyStyle
                    val spacing = 16.dp
                    Labels.label(
                        message, modifier.padding(bottom = spacing), 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65532
                    )
                    // This handler is built only while its slot is empty, so it keeps the
                    // firstChoice it first captured. Remembered slots are read in call order, so
                    // moving or removing any of these lookups changes which value each one
                    // returns.
                    var firstClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstClick == empty) {
                        firstClick = StateLambda(firstChoice, 5)
                        composer.updateRememberedValue(firstClick)
                    }
                    OptionRows.optionRow(
                        firstClick as Function0<*>, false, ComposableLambdas.firstLabel, null, null,
                        ComposableLambdas.firstDetail,
                        ComposableMemo.rememberLambda(-2110303638, StateContentLambda(firstChoice, 3), composer),
                        0.0f, 0.0f, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f,
                        null, false, 0.0f, 0L, composer, 14156166, 0, 4194106
                    )
                    // The second handler follows the same pattern over secondChoice, with
                    // StateLambda selector 6 in place of 5.
                    var secondClick = composer.rememberedValue()
                    if (secondClick == empty) {
                        secondClick = StateLambda(secondChoice, 6)
                        composer.updateRememberedValue(secondClick)
                    }
                    OptionRows.optionRow(
                        secondClick as Function0<*>, false, ComposableLambdas.secondLabel, null, null,
                        ComposableLambdas.secondDetail,
                        ComposableMemo.rememberLambda(-340452383, StateContentLambda(secondChoice, 4), composer),
                        0.0f, 0.0f, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f,
                        null, false, 0.0f, 0L, composer, 14156166, 0, 4194106
                    )
                    // Row node holding the cancel and ok buttons
                    val rowModifier = modifier.padding(top = spacing)
                    // The button row repeats the column's node sequence: create or reuse the node,
                    // set policy and locals, set the key hash if it changed, then set the
                    // modifier.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.setNode(composer, rowPolicy, setMeasurePolicy)
                    RuntimeCalls.setNode(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeUpdates.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeCalls.setNode(composer, rowMaterialized, setModifier)
                    val cancelText = u3_2.S(android.R.string.cancel, composer)
                    val cancelGlyph = Glyphs.cancelGlyph()
                    val paletteLocal = Palettes.LocalPalette
                    val cancelColor = composer.consume(paletteLocal).dismissColor()
                    val endPadding = modifier.padding(end = 8.dp)
                    // The cancel callback captures onDismiss, so it is rebuilt when onDismiss
                    // changes as well as on first composition.
                    val dismissChanged = composer.changed(onDismiss)
                    var onCancel = composer.rememberedValue()
                    if (dismissChanged || onCancel == empty) {
                        onCancel = CallbackLambda(7, onDismiss)
                        composer.updateRememberedValue(onCancel)
                    }
                    ActionButtons.actionButton(
                        cancelText, onCancel as Function0<*>, endPadding, false, false, cancelGlyph,
                        null, cancelColor, null, composer, 384, 856
                    )
                    val confirmColor = composer.consume(paletteLocal).confirmColor()
                    val okText = u3_2.S(android.R.string.ok, composer)
                    val okGlyph = x4_2.q()
                    // Non-short-circuit or makes every changed check run and record its slot on
                    // each pass. The confirm action is rebuilt when store, context or onDismiss
                    // changes. The two choice states are not compared here.
                    val confirmChanged = composer.changedInstance(store) or
                        composer.changedInstance(context) or composer.changed(onDismiss)
                    var onConfirm = composer.rememberedValue()
                    if (confirmChanged || onConfirm == empty) {
                        val action = ConfirmAction(store, context, firstChoice, secondChoice, onDismiss)
                        composer.updateRememberedValue(action)
                        onConfirm = action
                    }
                    ActionButtons.actionButton(
                        okText, onConfirm as Function0<*>, null, true, false, okGlyph,
                        null, confirmColor, null, composer, 3072, 852
                    )
                    // The two endNode calls close the row and then the column, matching the two
                    // startReusableNode calls. The node nesting depends on this order.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val preferences = this.first as Preferences
                val settings = this.second as SettingsHandler
                val model = this.third as MainModel
                val session = this.fourth as Session
                val onChanged = this.fifth as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The viewport is read through collectState and cast to Viewport, so a value
                    // of another type throws.
                    val viewportState = RuntimeCalls.collectState(preferences.values.viewport, composer)
                    val title = u3_2.S(R.string.change_viewport, composer)
                    val viewport = viewportState.value as Viewport
                    // The select handler captures settings, model, session and onChanged, and it
                    // is rebuilt when any of them changes or the slot is empty.
                    val inputsChanged = composer.changedInstance(settings) or composer.changedInstance(model) or
                        composer.changedInstance(session) or composer.changed(onChanged)
                    var onSelect = composer.rememberedValue()
                    if (inputsChanged || onSelect == Composer.Empty) {
                        val handler = SettingsLambda(settings, model, session, onChanged, 10)
                        composer.updateRememberedValue(handler)
                        onSelect = handler
                    }
                    SettingRows.settingRow(null, title, viewport, false, onSelect as Function1<*, *>, composer, 3072, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val items = this.first as List<*>
                val selected = this.second as Set<*>
                val selection = this.fourth as Selection
                val firstHandler = this.third as Function1<*, *>
                val secondHandler = this.fifth as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val listModifier = d_2.c(Modifier, 400f)
                    // The list content is rebuilt when any of the five captured inputs changes.
                    // Items and sets are compared by instance, so a list changed in place without
                    // being replaced keeps the old content lambda.
                    val inputsChanged = composer.changedInstance(items) or composer.changedInstance(selected) or
                        composer.changedInstance(selection) or composer.changed(firstHandler) or
                        composer.changed(secondHandler)
                    var content = composer.rememberedValue()
                    if (inputsChanged || content == Composer.Empty) {
                        val listContent = ListContentLambda(items, selection, firstHandler, secondHandler, selected, 10)
                        composer.updateRememberedValue(listContent)
                        content = listContent
                    }
                    ScrollLists.list(
                        listModifier, null, null, null, null, null, false,
                        content as Function1<*, *>, composer, 6, 254
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val model = this.first as MainModel
                val firstHandler = this.third as Function1<*, *>
                val secondHandler = this.second as Function1<*, *>
                val thirdHandler = this.fourth as Function1<*, *>
                val onClose = this.fifth as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // shown.value must be a Boolean or the cast throws. Each branch opens a
                    // replace group with its own key, so switching between shown and hidden swaps
                    // the whole group rather than reusing the panel's slots.
                    if (model.screen.panel.shown.value as Boolean) {
                        composer.startReplaceGroup(-448490014)
                        val handlerChanged = composer.changed(thirdHandler)
                        var forwarding = composer.rememberedValue()
                        // The forwarding lambda wraps thirdHandler and is rebuilt whenever that
                        // handler changes, so the panel always receives a wrapper around the
                        // current handler.
                        if (handlerChanged || forwarding == Composer.Empty) {
                            forwarding = HandlerLambda(16, thirdHandler)
                            composer.updateRememberedValue(forwarding)
                        }
                        Panels.panel(model, firstHandler, secondHandler, forwarding as Function1<*, *>, onClose, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // The empty group keeps the group structure consistent when the panel is
                        // hidden.
                        composer.startReplaceGroup(-448071979)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
