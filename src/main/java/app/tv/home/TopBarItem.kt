/*
 * Composes one of two top-row items chosen by kind. Kind 0 shows, only when compact is set,
 * ZDialog with a remembered view-model dismiss callback and a RowDialogContent body; every other
 * kind emits a column layout node holding a banner for the home placement followed by a
 * BannerActions block. That block's visibility argument is a remembered MutableState that starts
 * false and is also bound to the StateSetter on the column's modifier, and reading it in
 * composition makes any write recompose this item. The padding values shape the banner's modifier
 * in the column mode and the dialog body in kind 0.
 */
package app.tv.home

import androidx.compose.animation.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.ads.state.AdPlacement
import app.main.ZeusAppViewModel
import app.main.actions.ViewModelAction
import app.ui.actions.StateSetter
import app.ui.layout.applyCompositeKeyHash
import com.common.components.ads.whale.BannerModifierFactory
import com.common.components.ads.whale.WhaleBanner

/**
 * Top row item: kind 0 shows the dialog item in compact mode, other kinds show the banner column.
 */
class TopBarItem(
    val compact: Boolean,
    val state: ZeusAppViewModel,
    val topPadding: Float,
    val bottomPadding: Float,
    val kind: Int,
) : (TvLazyListItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: TvLazyListItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // As in the other branch, the body may be skipped only when changed has bit 0x10
                // set and bit 0x1 clear.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (compact) {
                        composer.startReplaceGroup(1820723659)
                        val state = this.state
                        val invalid = composer.changedInstance(state)
                        var onDismiss = composer.rememberedValue()
                        // Rebuilt only when the view model instance changes; kind 0 and
                        // AdGatedItem hand different numbers to ViewModelAction and
                        // RowDialogContent.
                        if (invalid || onDismiss === Composer.Empty) {
                            onDismiss = ViewModelAction(state, 23)
                            composer.updateRememberedValue(onDismiss)
                        }
                        @Suppress("UNCHECKED_CAST")
                        ZDialog(
                            onDismiss as () -> Unit,
                            rememberComposableLambda(
                                -2086783252,
                                true,
                                RowDialogContent(topPadding, bottomPadding, state, 0),
                                composer,
                            ),
                            composer,
                            48,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An empty group with its own key keeps the slot table consistent when
                        // compact flips.
                        composer.startReplaceGroup(1821389632)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.startReplaceGroup(126477956)
                    // Remembered slots are matched by position, so the focus state and the setter
                    // below must stay in this order.
                    var focused = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Created once with false and keyed on nothing, so it survives recompositions
                    // of this item.
                    if (focused === empty) {
                        focused = mutableStateOf(false)
                        composer.updateRememberedValue(focused)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val focusedState = focused as MutableState<Boolean>
                    val focusManager = composer.consume(LocalFocusManager) as FocusManager
                    // Compact mode drops the start padding: 0 dp instead of 3 dp, with 12 dp at
                    // the end either way.
                    val startPadding = if (compact) 0f else 3f
                    val modifier = Modifier
                    val paddedModifier = modifier.padding(start = Dp(startPadding), end = 12.dp)
                    var onFocus = composer.rememberedValue()
                    // Also keyed on nothing, so the setter stays bound to the same focusedState
                    // object.
                    if (onFocus === empty) {
                        onFocus = StateSetter(focusedState, 24)
                        composer.updateRememberedValue(onFocus)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val focusModifier = androidx.compose.ui.focus.a_2.c(paddedModifier, onFocus as (Any?) -> Any?)

                    // Column layout node holding the banner and the actions shown on focus
                    val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(focusModifier)
                    val factory = ComposeUiNode.Constructor
                    // Same node sequence as the dialog box: create on insertion, reuse otherwise,
                    // then write measure policy, locals, key hash and the modifier that carries
                    // the focus setter before any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val state = this.state
                    // The banner modifier is built from this banner state through
                    // BannerModifierFactory inside composed, then passed with topPadding and
                    // bottomPadding to d_2.i.
                    val bannerState = state.bannerAds.state
                    val bannerModifier = androidx.compose.foundation.layout.d_2.i(
                        modifier.composed(factory = BannerModifierFactory(bannerState)),
                        topPadding,
                        bottomPadding,
                    )
                    WhaleBanner(state.bannerAds, AdPlacement.Home, bannerModifier, composer, 56, 0)
                    // Reading focusedState.value during composition subscribes this scope, so a
                    // write to the flag recomposes the item and changes the first argument below.
                    val visible = focusedState.value
                    // The actions sit 8 dp below the banner and are centered horizontally within
                    // the column.
                    val actionsModifier = modifier.padding(top = 8.dp)
                    val alignment = Alignment.CenterHorizontally
                    b_2.d(
                        visible,
                        actionsModifier.then(HorizontalAlignElement(alignment)),
                        null,
                        null,
                        null,
                        rememberComposableLambda(-670591550, true, BannerActions(0, focusManager, state), composer),
                        composer,
                        1572870,
                        28,
                    )
                    // endNode closes the column before endReplaceGroup closes the group opened
                    // first, mirroring the start order.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
