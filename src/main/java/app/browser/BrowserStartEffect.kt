package app.browser

/**
 * BrowserContent's start effect: makes VideoPlaybackCallbacks the browser state's web view listener
 * (play found videos when shouldAutoPlay says so, else ask once per url in shownDialogs; going home
 * on resume; a chosen video opens the player). Run with (scope, continuation) as a coroutine block.
 */
class BrowserStartEffect(
    private val browserViewModel: BrowserViewModel,
    private val shouldAutoPlay: kp.a_2,
    private val shownDialogs: Set<*>,
    private val goHome: kp.a_2,
    private val onOpenVideoPlayer: kp.o_2,
    private val continuation: Any?,
) : kp.n_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        browserViewModel.state.webViewListener = VideoPlaybackCallbacks(
            { shouldAutoPlay.invoke() as Boolean },
            shownDialogs as MutableSet<String>,
            { goHome.invoke() },
            { index, video, recommendations -> onOpenVideoPlayer.invoke(index, video, recommendations) },
        )
        return Unit
    }
}
