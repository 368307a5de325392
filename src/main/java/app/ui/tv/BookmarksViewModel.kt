package app.ui.tv

import app.sync.BookmarksRep
import i1.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarksViewModel(
    val bookmarksRepository: BookmarksRep,
    val coroutineScope: CoroutineScope
) {
    /**
     * folders and selectedFolder alias these same state objects, so a write to either name is
     * visible through both.
     */
    val isLoading: i1_2 = i1.b_2.x(false)
    val bookmarksState: i1_2 = i1.b_2.x(emptyList<Any>())
    val selectedState: i1_2 = i1.b_2.x(null)
    @JvmField
    val folders: i1_2 = bookmarksState
    @JvmField
    val selectedFolder: i1_2 = selectedState

    init {
        // Loading starts on Dispatchers.IO as soon as the model is constructed.
        coroutineScope.launch(Dispatchers.IO, block = FoldersLoadTask(this, null, 7))
    }
}
