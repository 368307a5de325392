package app.ui.tv

import actions.SearchAction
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
     * bookmarks and selected alias these same state objects, so a write to either name is visible
     * through both.
     */
    val isLoading: i1_2 = i1.b_2.x(false)
    val bookmarksState: i1_2 = i1.b_2.x(emptyList<Any>())
    val selectedState: i1_2 = i1.b_2.x(null)
    val bookmarks: i1_2 = bookmarksState
    val selected: i1_2 = selectedState

    init {
        // Loading starts on Dispatchers.IO as soon as the model is constructed.
        coroutineScope.launch(Dispatchers.IO, block = SearchAction(this, null, 7))
    }
}
