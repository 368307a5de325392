package app.effects

import app.main.NewsScreen
import app.main.ZeusAppViewModel

/**
 * Reports that the news route was opened, with its feed URL. (Body of the merged
 * app.core2.SuspendTaskContinuation, case 2, moved into its own class; the continuation hands that
 * case on to it.)
 */
class NewsScreenOpened(private val viewModel: ZeusAppViewModel, private val route: NewsScreen) {
    fun run() {
        viewModel.appTracking.sendCustom("news_screen_opened", mapOf("url" to route.feedUrl.toString()))
    }
}
