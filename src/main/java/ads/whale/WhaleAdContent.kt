/*
 * Shows the ad overlay inside a card, switching the helper to the floating ad once on first
 * composition.
 */
package ads.whale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun WhaleAdContent(
    helper: WhaleAdHelper,
    isFullscreen: Boolean,
    scope: CoroutineScope,
) {
    LaunchedEffect(Unit) {
        helper.switchToFloatingAd()
    }

    WhaleAdUi.adOverlay(
        isFullscreen = isFullscreen,
        whaleAdHelper = helper,
        onAttached = {},
        onDetached = {},
        onFullscreenExit = {
            scope.launch {
                helper.exitFullscreen()
            }
        },
    )
}
