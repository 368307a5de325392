/*
 * Builds two settings rows from preference flags, each with a click callback remembered so it is
 * rebuilt only when its captured inputs change. SearchRoute passes a DisposeAction and fixed title
 * and icon slots to SwipeRefreshBox; SuggestionsContent passes an ActionLambda and the flag's
 * current value as the checked state to ClickableListItem.
 */
package app.ui.content2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.main.ZeusAppViewModel
import app.prefs.PrefFlag
import app.search3.SuggestionRepository
import app.ui2.ActionLambda
import app.ui.blocks.ComposableBlock
import app.ui.components.ClickableListItem
import app.ui10.SwipeRefreshBox

@Composable
fun SearchRoute(viewModel: ZeusAppViewModel) {
    val querySuggestionsOn = viewModel.settings.querySuggestions
    // Keyed on the flag object, so a new DisposeAction is created only when a different flag is
    // passed.
    val callback = remember(querySuggestionsOn) { DisposeAction(querySuggestionsOn, 0) }
    SwipeRefreshBox(
        callback,
        false,
        SearchRowSlots.rowTitle,
        null,
        null,
        SearchRowSlots.rowIcon,
        rememberComposableLambda(-1836765526, true, ComposableBlock(8, querySuggestionsOn))
    )
}

@Composable
fun SuggestionsContent(suggestionsApi: SuggestionRepository, searchHistoryOn: PrefFlag) {
    val scope = rememberCoroutineScope()
    // Reading state.value during composition makes the row recompose with the new checked value
    // when the flag changes.
    val checked = searchHistoryOn.state.value

    // Keyed on all three objects the action captures, so it never keeps a stale scope or
    // repository.
    val callback = remember(searchHistoryOn, scope, suggestionsApi) {
        ActionLambda(searchHistoryOn, scope, suggestionsApi, 9)
    }
    ClickableListItem(
        callback,
        false,
        checked,
        Modifier,
        SearchRowSlots.historyTitle,
        null,
        SearchRowSlots.historyIcon
    )
}
