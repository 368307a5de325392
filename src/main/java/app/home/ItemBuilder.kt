/*
 * Composable item content for home sections, with kind picking the section: 0 favorites, 1 sites,
 * 2 tabs, any other history. Every branch pads v1.m_2.f with padding in the second slot of a_2.n
 * and builds a click handler that is replaced only when a checked input changes or the slot read
 * back is the sentinel i1.m_2.a. The handler matches the item type each section passes: favorites
 * use ClickHandler kind 1, sites kind 4, which falls to its String branch, and tabs kind 0;
 * history wraps onAction in VisitedUrlCallback instead.
 */
package app.home

import app.main.ZeusAppViewModel
import app.support.RestartIconCache
import app.tv.home.HomeSections

class ItemBuilder(
    val padding: Float,
    val viewModel: ZeusAppViewModel,
    val onAction: (Any?) -> Unit,
    val kind: Int
) : (i0.b_2, i1.r_2, Int) -> Unit {

    override fun invoke(
        itemScope: i0.b_2,
        composer: i1.r_2,
        flags: Int
    ) {
        when (kind) {
            0 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 0f, padding, 1)
                    val viewModel = this.viewModel
                    // The favorites folder's loader (HomeItemsLoader.loadFavorites).
                    val favorites = viewModel.homeItems
                    // viewModel and onAction are both checked because ClickHandler captures both;
                    // both sides of or are always evaluated.
                    val changed = composer.h(viewModel) or composer.f(onAction)
                    var updatedOnAction = composer.P()
                    if (changed || updatedOnAction === i1.m_2.a) {
                        updatedOnAction = ClickHandler(viewModel, onAction, 1)
                        composer.m0(updatedOnAction)
                    }
                    HomeSections.showFavoritesSection(modifier, favorites, updatedOnAction as (Any?) -> Unit, composer, 6)
                } else {
                    composer.V()
                }
            }

            1 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 0f, padding, 1)
                    val viewModel = this.viewModel
                    val changed = composer.h(viewModel) or composer.f(onAction)
                    var updatedOnAction = composer.P()
                    if (changed || updatedOnAction === i1.m_2.a) {
                        // Kind 4 has no case of its own in ClickHandler and lands in its else
                        // branch, which casts the item to String.
                        updatedOnAction = ClickHandler(viewModel, onAction, 4)
                        composer.m0(updatedOnAction)
                    }
                    HomeSections.showSitesSection(modifier, viewModel, updatedOnAction as (Any?) -> Unit, 140f, composer, 3078)
                } else {
                    composer.V()
                }
            }

            2 -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 0f, padding, 1)
                    val viewModel = this.viewModel
                    val tabsManager = viewModel.tabsManager
                    val changed = composer.h(viewModel) or composer.f(onAction)
                    var updatedOnAction = composer.P()
                    if (changed || updatedOnAction === i1.m_2.a) {
                        // Kind 0 makes ClickHandler cast each item to WebTab and forward its
                        // tabId.
                        updatedOnAction = ClickHandler(viewModel, onAction, 0)
                        composer.m0(updatedOnAction)
                    }
                    RestartIconCache.tabsSection(modifier, tabsManager, updatedOnAction as (Any?) -> Unit, composer, 70)
                } else {
                    composer.V()
                }
            }

            else -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 0f, padding, 1)
                    val viewModel = this.viewModel
                    val historyRepository = viewModel.historyRepository
                    val videosRepository = viewModel.videosRepository
                    val serverApi = viewModel.serverApi
                    val height = 140f
                    // Only onAction is checked here, since VisitedUrlCallback captures nothing
                    // else.
                    val changed = composer.f(onAction)
                    var updatedOnAction = composer.P()
                    if (changed || updatedOnAction === i1.m_2.a) {
                        updatedOnAction = VisitedUrlCallback(onAction)
                        composer.m0(updatedOnAction)
                    }
                    // The section gets the history, video and server objects straight from
                    // viewModel, plus a literal 0 and the same 140f height used for the sites
                    // section.
                    HomeSections.showHistorySection(
                        modifier, historyRepository, videosRepository, serverApi, 0, height,
                        updatedOnAction as (Any?) -> Unit, composer, 201286
                    )
                } else {
                    composer.V()
                }
            }
        }
    }
}
