package app.browser

import androidx.compose.runtime.MutableState
import app.search3.SuggestionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The address bar's query as typed (R8's merged content lambda, kind 20, written from its caller
 * showSuggestionsContent): the repository's suggestions for it replace the shown list, by their
 * labels.
 */
class SuggestionQueryAction(
    private val scope: CoroutineScope,
    private val suggestionsApi: SuggestionRepository,
    private val suggestions: MutableState<List<String>>,
) : (String) -> Unit {
    private var job: Job? = null

    override fun invoke(query: String) {
        job?.cancel()
        job = scope.launch {
            suggestions.value = suggestionsApi.fetchSuggestions(query).map { it.label }
        }
    }
}
