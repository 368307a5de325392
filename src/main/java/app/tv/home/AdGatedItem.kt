/*
 * Composes one lazy-row item: while showAds holds true and adsEnabled is set, it shows ZDialog
 * with a remembered dismiss callback and a RowDialogContent body built from the two padding
 * values; otherwise it emits an empty group. Reading showAds.value subscribes the item to that
 * state.
 */
package app.tv.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.main.ZeusAppViewModel
import app.main.actions.ViewModelAction

/**
 * Row item that shows the dialog item only while ads are shown and enabled.
 */
class AdGatedItem(
    val showAds: State<Boolean>,
    val adsEnabled: Boolean,
    val state: ZeusAppViewModel,
    val topPadding: Float,
    val bottomPadding: Float,
) : (TvLazyListItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: TvLazyListItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skipping is possible only when changed has bit 0x10 set and bit 0x1 clear, for example
        // 16; then skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (showAds.value && adsEnabled) {
                composer.startReplaceGroup(429330224)
                val state = this.state
                val invalid = composer.changedInstance(state)
                var onDismiss = composer.rememberedValue()
                // Rebuilt only when the view model instance changes, so recompositions reuse one
                // callback object.
                if (invalid || onDismiss === Composer.Empty) {
                    onDismiss = ViewModelAction(state, 22)
                    composer.updateRememberedValue(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                ZDialog(
                    onDismiss as () -> Unit,
                    rememberComposableLambda(
                        -2125569116,
                        true,
                        RowDialogContent(topPadding, bottomPadding, state, 1),
                        composer,
                    ),
                    composer,
                    48,
                )
                composer.endReplaceGroup()
            } else {
                // A separate keyed empty group lets the slot table tell the two branches apart
                // when the condition flips.
                composer.startReplaceGroup(429876072)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
