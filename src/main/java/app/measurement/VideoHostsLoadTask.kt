package app.measurement

import androidx.compose.runtime.MutableState
import app.database.VideoSourceHostsQuery
import app.db.entity.VideoSourceHost
import app.main.ZeusAppViewModel
import connection.ConnectionInitializer
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the video source hosts and publishes the names of those with two videos or more to
 * [hosts]. (Body of the merged app.measurement.SuspendTask, kind 22, moved into its own class;
 * SuspendTask hands that kind on to it.)
 */
class VideoHostsLoadTask(
    private val viewModel: ZeusAppViewModel,
    private val hosts: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val videosDao = viewModel.videosRepository.videosDao
        val myIterable2 = ConnectionInitializer.performBlocking(videosDao.database, true, false, VideoSourceHostsQuery())
        val frequentHosts = ArrayList<VideoSourceHost>()
        for (videoSourceHost in myIterable2) {
            if (videoSourceHost.videosCount >= 2) {
                frequentHosts.add(videoSourceHost)
            }
        }
        // Fewer than two qualifying hosts leaves the state as it was rather than clearing
        // it. Example: video counts 5, 1 and 3 give two hosts, so their names are
        // published; counts 5 and 1 publish nothing.
        if (frequentHosts.size >= 2) {
            val hostNames = ArrayList<Any?>(frequentHosts.size)
            for (next2 in frequentHosts) {
                hostNames.add(next2.host)
            }
            hosts.value = hostNames
        }
    }
}
