package app.main

import androidx.compose.runtime.DisposableEffectScope
import app.browser.MenuItemsLambda

/**
 * The main screen's effect that points the view model's menu-items callback at the nav
 * controller; MenuCallbackDisposer clears it again.
 * (Body of WebViewEffect, mode 2, moved into its own class.)
 */
class MenuCallbackEffect(
    private val host: ZeusAppViewModel,
    private val callbacks: o8.b0_2
) : kp.k_2 {
    override operator fun invoke(p1: Any?): Any {
        p1 as DisposableEffectScope
        host.menuItemsCallback = MenuItemsLambda(callbacks, 5)
        return MenuCallbackDisposer(host)
    }
}
