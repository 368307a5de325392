/*
 * Composes the item that follows the bookmarks in a row: a RowActionCard whose modifier is the end
 * padding combined, through a_2.a, with a DpadKeyListener around a remembered DpadEventHandler,
 * and whose click callback is a remembered RowActionClick over navigator, state and the two shared
 * flags.
 */
package app.tv.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.main.ZeusAppViewModel
import app.scope.ScopeHolder
import app.tv.actions.RowActionClick
import app.tv.input.DpadEventHandler
import app.tv.keys.DpadKeyListener

/**
 * Draws the trailing action card of the row, which also listens for d-pad key events.
 */
class DpadRowItem(
    val padding: Float,
    val spacing: Float,
    val navigator: ScopeHolder,
    val state: ZeusAppViewModel,
    val focusState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
) : (TvLazyListItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: TvLazyListItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            val paddedModifier = Modifier.padding(end = Dp(padding))
            var keyHandler = composer.rememberedValue()
            val empty = Composer.Empty
            // This handler has no keys, so it is created on first composition and reused for the
            // item's whole lifetime.
            if (keyHandler === empty) {
                keyHandler = DpadEventHandler(19)
                composer.updateRememberedValue(keyHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onDpadEvent = keyHandler as (Any?) -> Any?
            val modifier = androidx.compose.ui.input.key.a_2.a(paddedModifier, DpadKeyListener(1, onDpadEvent))
            val navigator = this.navigator
            val state = this.state
            // The non-short-circuit or runs both checks so each keeps its slot; the click callback
            // is rebuilt when navigator or state changes, not when focusState or selectedState do.
            val invalid = composer.changedInstance(navigator) or composer.changedInstance(state)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = RowActionClick(navigator, focusState, state, selectedState, 15)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            RowActionCard(spacing, 0, composer, onClick as () -> Unit, modifier)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
