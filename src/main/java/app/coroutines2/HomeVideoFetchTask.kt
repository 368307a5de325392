package app.coroutines2

import app.exoplayer.OutstreamVideoAdHelper

/**
 * Fetches the home video once the view model starts (ZeusAppViewModel launched it as kind 19 of
 * CoroutineTask, which has no such kind; the helper's fetch is the work it names).
 */
class HomeVideoFetchTask(val helper: OutstreamVideoAdHelper) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        helper.fetchHomeVideo()
    }
}
