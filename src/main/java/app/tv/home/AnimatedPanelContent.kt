/*
 * Lays out a horizontally scrolling row of panel options inside an animated-visibility block. The
 * row is shifted left by offset and given the same amount of start padding, so the first item
 * stays in place while scrolled items can draw into the freed strip. Focus changes anywhere in the
 * row group feed a FocusTracker bound to visibleState. The items come from a PanelRowBuilder that
 * shares pendingState and itemOffset with them.
 */
package app.tv.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.focus.FocusTracker
import app.main.ZeusAppViewModel
import app.ui.lazy.ZeusLazyRow
import app.ui.motion.ScaleTransform
import kotlinx.coroutines.CoroutineScope

class AnimatedPanelContent(
    private val modifier: Modifier,
    private val offset: Float,
    private val options: List<Any?>,
    private val navigation: ZeusAppViewModel,
    private val padding: Float,
    private val onDismiss: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val itemExtent: Float,
    private val pendingState: MutableState<Boolean>,
    private val itemOffset: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // With an offset of 40, the row moves 40 dp left and contentPadding pushes the first item
        // 40 dp back right.
        val shifted = modifier
            .fillMaxWidth()
            .offset(x = (-offset).dp)
        // Created once without keys, so the tracker keeps the visibleState it was first given.
        val focusTracker = remember { FocusTracker(visibleState, 28) }
        val focused = shifted
            .onFocusChanged(focusTracker)
            .focusGroup()
        val contentPadding = PaddingValues(start = offset.dp)
        val arrangement = Arrangement.Start
        val scale = ScaleTransform(2, 0.7f)
        // Rebuilt only when options, navigation, padding, onDismiss or scope change; itemExtent
        // and the two states are not keys.
        val rowContent = remember(options, navigation, padding, onDismiss, scope) {
            PanelRowBuilder(options, navigation, itemExtent, padding, onDismiss, scope, pendingState, itemOffset)
        }
        ZeusLazyRow(focused, null, contentPadding, arrangement, null, scale, false, rowContent)
    }
}
