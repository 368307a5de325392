package app.ui.search

import app.database.VideoListQuery
import app.main.ZeusAppViewModel

/**
 * The video library's lists, each a flow read again whenever the videos table changes: kind 12
 * the downloaded videos, 13 the favourites, any other the 50 last played.
 * (Kinds 12 to 14 of the R8-merged app.ui.search.HomeActionsLambda, moved into their own class;
 * the hub hands them on.)
 */
class LibraryVideoLists(private val viewModel: ZeusAppViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val repository = viewModel.videosRepository
        val dao = repository.videosDao
        return when (kind) {
            12 -> androidx.room.coroutines.createFlow(dao.database, false, arrayOf("videos")) { VideoListQuery(dao, 0)(it) }
            13 -> androidx.room.coroutines.createFlow(dao.database, false, arrayOf("videos")) { VideoListQuery(dao, 1)(it) }
            else -> repository.getRecentVideos(50)
        }
    }
}
