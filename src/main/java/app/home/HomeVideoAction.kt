package app.home

import app.main.ZeusAppViewModel
import com.common.videofinder.VideoInfo

/**
 * The home banner's click (app.home.HomeScreenKt): the home video opens through the view model's
 * menu callback. (Kind 21 of the R8-merged app.ui.search.HomeActionsLambda, moved into its own
 * class; the hub hands that kind on to it.)
 */
class HomeVideoAction(private val viewModel: ZeusAppViewModel) : () -> Any? {
    override fun invoke(): Any? {
        // A missing video or a missing URL becomes an empty string, so VideoInfo always gets a
        // non-null URL.
        val videoUrl = viewModel.outstreamVideoAdHelper.homeVideo?.videoUrl ?: ""
        // With no menu callback set, nothing is shown and the action still returns Unit.
        viewModel.menuItemsCallback?.invoke(VideoInfo(videoUrl), null, null)
        return Unit
    }
}
