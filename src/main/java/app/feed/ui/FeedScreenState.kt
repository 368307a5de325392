package app.feed.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.feed.data.FeedData
import app.core3.FolderUpsertHandler
import kotlinx.coroutines.CoroutineScope

/**State holder for the feed screen*/
class FeedScreenState(
    val context: Context,
    val coroutineScope: CoroutineScope,
) {
    val cache: FolderUpsertHandler = FolderUpsertHandler(
        4
    )

    /**
     * Null means no feed data, which FeedStateContent renders as the error message once isLoading
     * is false.
     */
    val feedState: MutableState<FeedData?> = mutableStateOf(value = null)
    /**
     * This drives the AnimatedContent target in FeedStateContent, so every change starts a
     * transition.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(value = false)

}
