package app.core2

import app.main.ZeusAppViewModel
import app.webscreen.WebScreenParams

/**
 * Shows the web screen for [params] (was kind 5 of SuspendTaskContinuation; ZeusAppViewModel's
 * postNavigation launches it on Main).
 */
class ScreenParamsTask(val viewModel: ZeusAppViewModel, val params: WebScreenParams?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        viewModel.screenParams.value = params
    }
}
