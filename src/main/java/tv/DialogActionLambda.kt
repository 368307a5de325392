package tv

import androidx.compose.runtime.MutableState

/**
 * The rating dialog's submit (app.bookmarks.RatingDialogContent, kind 6): marks [state] answered,
 * then runs [onDone]. (Written from its caller.)
 */
class DialogActionLambda(private val state: MutableState<Boolean>, private val onDone: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
        onDone()
    }
}
