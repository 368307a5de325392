package app.main

/**
 * Disposes MenuCallbackEffect: clears the view model's menu-items callback the effect set.
 * (Body of the merged app.launch.DisposableAdapter, kind 10, moved into its own class; the body
 * cleared it under the name overlayState, which the view model does not have.)
 */
class MenuCallbackDisposer(private val viewModel: ZeusAppViewModel) : i1.h0_2 {
    override fun dispose() {
        viewModel.menuItemsCallback = null
    }
}
