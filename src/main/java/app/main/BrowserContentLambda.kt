/*
 * Builds the main screen body. The scaffold padding and the banner padding wrap an overscan
 * container. Inside it, MainScreenOverscanContent runs in the container's BoxScope: the app lock
 * wraps the browser content, a floating overlay appears while its preference is on, and the dialog
 * host shows the view model's dialogs.
 */
package app.main

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.applock.AppLockScreen
import app.dialogs.DialogHost
import app.overlay.FloatingOverlay
import com.common.components.ads.whale.whaleBannerPadding
import kotlinx.coroutines.CoroutineScope

/** Main screen content placed inside the scaffold padding, with room for the whale banner. */
@Composable
fun MainScreenContent(
    padding: PaddingValues,
    viewModel: ZeusAppViewModel,
    scope: CoroutineScope,
    context: Context,
    onClose: () -> Unit,
    title: String,
) {
    // Scaffold padding is applied first, then the extra room that depends on the banner state, so
    // the content clears both.
    Overscan(
        Modifier.padding(padding).whaleBannerPadding(viewModel.whaleAdHelper.bannerState),
        viewModel.overscan,
    ) {
        MainScreenOverscanContent(viewModel, scope, context, onClose, title)
    }
}

/** Content shown inside the overscan area: app lock, optional overlay and dialogs. */
@Composable
fun BoxScope.MainScreenOverscanContent(
    viewModel: ZeusAppViewModel,
    scope: CoroutineScope,
    context: Context,
    onClose: () -> Unit,
    title: String,
) {
    // The second argument starts unlockApp in the given coroutine scope with the context;
    // BrowserContent is passed as the content the lock wraps.
    AppLockScreen(viewModel.appLock, { unlockApp(scope, viewModel, context) }) {
        BrowserContent(viewModel, onClose, this@MainScreenOverscanContent, title)
    }
    // Reading the preference through its state makes the overlay appear or vanish on recomposition
    // when the setting changes.
    if (viewModel.rawAppPrefs.overlayEnabled.state.value) {
        FloatingOverlay {
            OverlayContent(this@MainScreenOverscanContent)
        }
    }
    DialogHost(viewModel.dialogs, true) {
        DialogContent(viewModel)
    }
}
