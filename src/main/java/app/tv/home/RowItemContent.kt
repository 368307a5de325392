/*
 * Composes the bookmark at a given index as a BookmarkCard with its url, title, a host from
 * tabsManager and a remembered click callback; at index 3, and only while adsEnabled holds true,
 * an AdMob banner is emitted before the card.
 */
package app.tv.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.ads.compose.AdDefaults
import app.ads.admob.AdMobBanner
import app.bookmarks.BookmarkClickAction
import app.db.entity.Bookmark
import app.main.ZeusAppViewModel
import app.util.hostFromUrl

/**
 * Draws one bookmark of the row; the fourth position is preceded by a banner ad when ads are enabled.
 */
class RowItemContent(
    val items: List<Bookmark>,
    val state: ZeusAppViewModel,
    val padding: Float,
    val spacing: Float,
    val onSelect: (Bookmark) -> Unit,
) : (TvLazyListItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: TvLazyListItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller gives no information for index, the composer compares it with the last
        // value: 32 marks a change, 16 no change.
        if (dirty and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs bits 0x80 and 0x10 set and bit 0x1 clear; with changed = 0 and an
        // unchanged index dirty is 16, and 16 and 0x91 is 16, not 144, so the body runs.
        if (composer.shouldExecute(dirty and 0x91 != 144, dirty and 1)) {
            val item = items[index]
            val state = this.state
            val modifier = Modifier
            // Reading adsEnabled.value here subscribes this item, so toggling ads recomposes it;
            // the two keyed groups keep the branches apart.
            if (index == 3 && state.adsEnabled.value) {
                composer.startReplaceGroup(-373465216)
                val bannerModifier = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.d_2.a(modifier, 300f, 100f).padding(end = 12.dp),
                    400f,
                ).then(androidx.compose.foundation.layout.d_2.b)
                @Suppress("UNUSED_VARIABLE")
                val adFlags = AdDefaults.flags
                AdMobBanner(bannerModifier, "ca-app-pub-0000000000000000~0000000000", homeBannerSize, composer, 3504)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-371773298)
                composer.endReplaceGroup()
            }
            val itemModifier = modifier.padding(end = Dp(padding))
            val url = item.url
            val title = item.title
            val host = state.tabsManager.getHost(hostFromUrl(url))
            val onSelect = this.onSelect
            // Both checks always run; the callback is rebuilt when onSelect or the bookmark
            // instance changes.
            val invalid = composer.changed(onSelect) or composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = BookmarkClickAction(onSelect, item, 3)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            BookmarkCard(itemModifier, url, title, host, spacing, onClick as () -> Unit, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
