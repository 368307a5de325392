/*
 * Supplies two composable bodies behind one Function3. Kind 0 is a list row holding a speed chip,
 * whose selected state comes from the speed settings and whose click goes to the view model. Kind
 * 1 is a toolbar button overlaid with a red badge counting the observed items. Kind 0 passes its
 * chip a ContentLambda built from the same speed and flag, so one flag drives the row and its
 * label padding. The chip's click handler is remembered and rebuilt only when the view model
 * instance or the speed ordinal changes.
 */
package app.ui.content2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.actions.SpeedClick
import app.chips.SpeedChips
import app.controls.ToolbarButtons
import app.layout.LayoutHelpers
import app.playback.SpeedOption
import app.player.PlaybackViewModel
import app.runtime.ComposeHelpers
import app.runtime.ObservedState
import app.settings.SpeedSettingsState
import app.toolbar.ToolbarLambdas
import app.widgets.Texts

class ItemLambda : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * Inputs per kind: settings state, speed and view model for kind 0; modifier, click callback
     * and observed item list for kind 1.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val flag: Boolean

    constructor(state: SpeedSettingsState, speed: SpeedOption, viewModel: PlaybackViewModel, flag: Boolean) {
        kind = 0
        first = state
        second = speed
        third = viewModel
        this.flag = flag
    }

    constructor(modifier: Modifier, onClick: () -> Unit, flag: Boolean, items: ObservedState) {
        kind = 1
        first = modifier
        second = onClick
        this.flag = flag
        third = items
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = first as SpeedSettingsState
                val speed = second as SpeedOption
                val viewModel = third as PlaybackViewModel
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skips the row when shouldExecute declines, reusing the previous chip.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier.padding(end = 6.dp)
                    // The chip is selected only when the current selectedSpeed equals this row's
                    // option; reading the State value here makes the row recompose when the
                    // selection changes.
                    val selected = (state.selectedSpeed as State<*>).value == speed
                    // Uses the non-short-circuit or, so both changed checks run and record their
                    // values on every composition.
                    val invalid = composer.changedInstance(viewModel) or composer.changed(speed.ordinal)
                    var onClick = composer.rememberedValue()
                    // On first composition the remembered slot is Composer.Empty, so a click
                    // handler is created and stored even when nothing changed.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SpeedClick(15, viewModel, speed)
                        composer.updateRememberedValue(onClick)
                    }
                    SpeedChips.chip(
                        modifier, selected, onClick as () -> Unit, 0.0f, 0.0f, null, false,
                        composableLambda(composer, 2134629779, true, ContentLambda(speed, flag)),
                        composer, 12582918, 120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // This branch has no skip check and does not read the third argument, so the whole
                // box is emitted on each invocation.
                val modifier = first as Modifier
                val onClick = second as () -> Unit
                val items: State<*> = third as ObservedState
                val composer = p2 as Composer
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                // The wrapping box takes a bare Modifier; the caller's modifier is applied to the
                // button inside it.
                val boxModifier = Modifier
                val materialized = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.setValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeHelpers.setValue(composer, materialized, ComposeUiNode.SetModifier)
                val content = ToolbarLambdas.buttonContent
                ToolbarButtons.button(
                    modifier, onClick, false, flag, false, null, 0L, 0L, null, false, 0L, null,
                    content, composer, 0, 24576, 16364,
                )
                // Badge with the number of items in the top end corner
                val count = (items.value as List<*>).size.toString()
                val topEnd = Alignment.TopEnd
                // The badge text is the list size, for example three items shows "3"; the observed
                // value must be a List or the cast fails.
                Texts.text(
                    count,
                    with(BoxScopeInstance) { Modifier.align(topEnd) }
                        .padding(top = 2.dp, end = 2.dp)
                        .background(Color.Red, CircleShape)
                        .padding(horizontal = 4.dp),
                    Color.White.value.toLong(), 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064,
                )
                // Closes the box opened by startReusableNode above, after both the button and the
                // badge are emitted into it.
                composer.endNode()
                Unit
            }
        }
    }
}
