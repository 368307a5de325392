package app.async

import androidx.compose.runtime.MutableState
import app.search3.SuggestionRepository

/**
 * Submits a query from the suggestions bar: saves it to history unless the skip check says so,
 * hands it on with the term's value, then runs the finishing callback.
 * (Kind 4 of the R8-merged app.async.SwitchLambda, moved into its own class; the hub hands it on.)
 */
class SuggestionSubmitAction(
    val shouldSkip: () -> Any?,
    val store: SuggestionRepository,
    val onQuery: (String, Boolean) -> Unit,
    val term: MutableState<Boolean>,
    val onFinished: () -> Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val paramUnit = Unit
        val epl = shouldSkip
        val history = store
        val storageUpdate = onQuery
        val requestRunner = onFinished
        val query = p1 as String
        // The query is saved to history only when the skip check returns false. The update
        // and the finishing callback always run, in that order.
        if(!(epl.invoke() as Boolean)){
            history.saveQuery(query)
        }
        storageUpdate.invoke(query, term.value)
        requestRunner.invoke()
        return paramUnit
    }
}
