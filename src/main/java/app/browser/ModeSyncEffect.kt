package app.browser

import androidx.compose.runtime.MutableState

/**
 * The browser graph's one-time effect over its mode state (written from its one caller,
 * BrowserScreen.BrowserScaffold, which seeds that state from the config's openPlayer and launches
 * this once): the state is already seeded, and nothing in the tree shows a source to sync it
 * with, so the effect leaves it as it is.
 */
class ModeSyncEffect(
    private val modeState: MutableState<Any?>,
    private val continuation: Any?,
    private val kind: Int,
) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/**
 * The browser graph's saved start URL (R8's a0.t_2 kind 13 over the view model and the config,
 * the factory BrowserScreen.BrowserScaffold remembers it with): the tab a browser opens already
 * loads its URL, so it starts empty.
 */
class SavedStartUrl(
    private val viewModel: app.main.ZeusAppViewModel,
    private val config: BrowserInitialConfig,
) : kp.a_2 {
    override fun invoke(): Any? = androidx.compose.runtime.mutableStateOf<String?>(null)
}
