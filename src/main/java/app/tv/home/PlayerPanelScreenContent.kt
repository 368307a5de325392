package app.tv.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.analytics.TrackScreenView
import app.events.LogScreen
import app.remote.CursorKind
import com.garralia.remote.events.AppScreen

/**
 * The player's bottom panel overlay: reports the panel screen, then draws the caller's extra
 * content in the panel's box (moved out of the merged app.tv.home.ScreenContentLambda, case 3,
 * which hands it on).
 */
class PlayerPanelScreenContent(
    private val screen: AppScreen,
    // This may be null; then only the two screen calls run and nothing is drawn.
    private val extraContent: (@Composable BoxScope.() -> Unit)?,
) : (Any?, Any?, Any?) -> Any? {
    /** The lowered form (scope, composer, flags) a composable lambda calls. */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? = invoke(scope!!)

    @Composable
    operator fun invoke(scope: Any) {
        TrackScreenView("ZPlayerBottomPanelDialog")
        LogScreen(CursorKind.Dpad, "TvPlayerBottomPanelDialog", screen)
        // The BoxScope cast runs only when extraContent is non-null.
        extraContent?.invoke(scope as BoxScope)
    }
}
