/*
 * Adds three items to a lazy list in fixed order: a TopBarItem of kind 0, a TopBarItem of kind 1
 * and an AdGatedItem.
 */
package app.tv.home

import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.main.ZeusAppViewModel

/**
 * Row content: two top items and an item that is gated by the ad state.
 */
class HomeTopContent(
    val compact: Boolean,
    val state: ZeusAppViewModel,
    val spacing: Float,
    val visibleState: Float,
    val showAds: State<Boolean>,
    val padding: Boolean,
) : (TvLazyListScope) -> Unit {
    override fun invoke(rootScope: TvLazyListScope) {
        val firstItem = TopBarItem(compact, state, spacing, visibleState, 0)
        rootScope.item(content = composableLambdaInstance(1838948962, true, firstItem))
        val secondItem = TopBarItem(compact, state, spacing, visibleState, 1)
        rootScope.item(content = composableLambdaInstance(-741894375, true, secondItem))
        // The padding flag becomes AdGatedItem's adsEnabled, and spacing and visibleState become
        // its top and bottom padding, as they do for both TopBarItems.
        val adItem = AdGatedItem(showAds, padding, state, spacing, visibleState)
        rootScope.item(content = composableLambdaInstance(-478197350, true, adItem))
    }
}
