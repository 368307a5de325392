/*
 * Runs a suspend action on one video, chosen by kind. Kind 0 launches a SaveVideoJob in the
 * repository's own scope and returns without waiting for it. Any other kind calls
 * videosRepository.delete directly.
 */
package app.browse.ui

import app.db.entity.Video
import app.main.ZeusAppViewModel
import app.video.repository.SaveVideoJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideoActionJob(
    private val viewModel: ZeusAppViewModel,
    private val video: Video,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = viewModel.videosRepository
                repository.scope.launch { SaveVideoJob(0, repository, video).execute() }
            }
            else -> {
                viewModel.videosRepository.delete(video)
            }
        }
    }
}
