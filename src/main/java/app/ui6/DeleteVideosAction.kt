package app.ui6

import android.content.Context
import app.video.repository.VideosRepository
import i1.a1
import kp.a_2
import kp.k_2

/**
 * Confirm of the delete-videos dialog: deletes the videos, favourites and downloads included as
 * the two flags say, then reports true.
 * (Body of the merged app.browser.WhaleLoadAction, variant 2, moved into its own class;
 * WhaleLoadAction hands variant 2 on.)
 */
class DeleteVideosAction(
    private val repository: VideosRepository,
    private val context: Context,
    private val firstChecked: a1<Boolean>,
    private val secondChecked: a1<Boolean>,
    private val onComplete: k_2
) : a_2 {
    override fun invoke(): Any? {
        repository.deleteVideos(context, firstChecked.value, secondChecked.value)
        // Called with true every time once the delete call returns.
        onComplete.invoke(true)
        return Unit
    }
}
