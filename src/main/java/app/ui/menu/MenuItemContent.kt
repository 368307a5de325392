/*
 * Returns the composable for one entry of a lazy menu list, chosen by kind 0 through 5. Any other
 * value shows the games entry. Each entry passes TitledCard its string label, its icon, whether
 * the current destination is that entry's own, and that match OR-ed with the selected state. For
 * example, if selected is false and destination is NewsDestination, kind 1 passes true for both
 * flags. The onFocused callback is remembered with onClick as its key, so the same lambda is kept
 * across recompositions until onClick changes. It then reports the entry's destination.
 */
package app.ui.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Download
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.play_billing.o1_2

fun MenuItemContent(
    destination: Destination,
    selected: MutableState<Boolean>,
    onClick: (Destination) -> Unit,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        // Only this entry passes an extra LoadingOverlay slot to TitledCard.
        0 -> {
            val hasFocus = destination == VideosTab.INSTANCE
            TitledCard(
                stringResource(R.string.videos),
                u3_2.v(),
                hasFocus,
                selected.value || hasFocus,
                { LoadingOverlay() },
                onFocused = remember(onClick) {
                    { onClick(VideosTab.INSTANCE) }
                },
            )
        }
        1 -> {
            val hasFocus = destination == NewsDestination
            TitledCard(
                stringResource(R.string.news),
                x4_2.t(),
                hasFocus,
                selected.value || hasFocus,
                onFocused = remember(onClick) {
                    { onClick(NewsDestination) }
                },
            )
        }
        2 -> {
            val hasFocus = destination == DownloadsDestination
            TitledCard(
                stringResource(R.string.downloads),
                Icons.Filled.Download,
                hasFocus,
                selected.value || hasFocus,
                onFocused = remember(onClick) {
                    { onClick(DownloadsDestination) }
                },
            )
        }
        3 -> {
            // This uses a type check instead of equality because SettingsDestination carries an
            // initial focus section. A settings destination with any section therefore counts as a
            // match.
            val hasFocus = destination is SettingsDestination
            // The focus callback reports a fresh SettingsDestination with the default section, not
            // the one currently shown.
            TitledCard(
                stringResource(R.string.settings),
                o1_2.y(),
                hasFocus,
                selected.value || hasFocus,
                onFocused = remember(onClick) {
                    { onClick(SettingsDestination()) }
                },
            )
        }
        4 -> {
            val hasFocus = destination == BookmarksDestination
            TitledCard(
                stringResource(R.string.bookmarks),
                Icons.Filled.Bookmark,
                hasFocus,
                selected.value || hasFocus,
                onFocused = remember(onClick) {
                    { onClick(BookmarksDestination) }
                },
            )
        }
        5 -> {
            val hasFocus = destination == HistoryDestination
            TitledCard(
                stringResource(R.string.history),
                o1_2.x(),
                hasFocus,
                selected.value || hasFocus,
                onFocused = remember(onClick) {
                    { onClick(HistoryDestination) }
                },
            )
        }
        else -> {
            // Reached for any kind outside 0 to 5, including negative values.
            val hasFocus = destination == GamesDestination
            TitledCard(
                stringResource(R.string.games),
                u3_2.t(),
                hasFocus,
                selected.value || hasFocus,
                onFocused = remember(onClick) {
                    { onClick(GamesDestination) }
                },
            )
        }
    }
}
