package app.browser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.history.HistoryRepository
import app.main.getAppModule
import app.search3.SuggestionRepository
import com.mivodex.zeus.R
import kotlinx.coroutines.CoroutineScope
import remote.Screens

/**
 * The address bar's suggestions dialog (R8's merged content lambda, written from its caller
 * showSuggestionsContent): at [offset], [width] dp wide and faded in by [alpha], the query field
 * (each change asks [onQueryChange] for suggestions; submitting runs [onSubmit]), the suggestions
 * (a click submits one; the field takes the focus when the dialog opens), the page's address unless its host hides it ([hideAddressBarUrl]), with a
 * row that asks to delete [host] from the history ([clearDialogKey]), and, when the remote server is
 * given ([getRemoteServer]) and no phone has connected yet nor "Dont show again" was clicked, the
 * entry that opens the phone-control onboarding. [onSearch], [scope], [suggestionsApi],
 * [historyRepository] and [newTab] are the caller's, handed along.
 */
class SearchBarContent(
    private val alpha: State<Float>,
    private val onDismissRequest: () -> Unit,
    private val offset: Offset,
    private val width: Float,
    private val query: MutableState<String>,
    private val onSubmit: (Any?) -> Any?,
    private val onQueryChange: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val getRemoteServer: (() -> Unit)?,
    private val pageUrl: String,
    private val hideAddressBarUrl: Boolean,
    private val host: String,
    private val onSearch: (String, Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val suggestionsApi: SuggestionRepository,
    private val historyRepository: HistoryRepository,
    private val newTab: MutableState<Boolean>,
    private val suggestions: MutableState<List<String>>,
    private val clearDialogKey: MutableState<String?>,
) : () -> Unit {
    override fun invoke() = show()

    @Composable
    private fun show() {
        Column(
            Modifier.offset { IntOffset(offset.x.toInt(), offset.y.toInt()) }.width(width.dp).alpha(alpha.value),
        ) {
            OutlinedTextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    onQueryChange(it)
                },
                modifier = Modifier.focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSubmit(query.value) }),
                singleLine = true,
            )
            // The dialog opens for typing: the query field takes the focus.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
            for (suggestion in suggestions.value) {
                Text(suggestion, Modifier.clickable { onSubmit(suggestion) })
            }
            if (!hideAddressBarUrl) {
                Text(pageUrl)
            }
            if (host.isNotEmpty()) {
                Text(stringResource(R.string.ask_delete_host_from_history), Modifier.clickable { clearDialogKey.value = host })
            }
            // Offered while remote_flag holds: its "Dont show again" and a phone's first connection clear it.
            if (getRemoteServer != null && getAppModule().cache.remoteFlag.value) {
                // The entry opens the phone-control onboarding (remote.Screens.RemoteContent), whose
                // title it shows.
                val onboarding = remember { mutableStateOf(false) }
                Text(stringResource(R.string.control_your_tv_with_your_phone), Modifier.clickable { onboarding.value = true })
                if (onboarding.value) {
                    Screens.RemoteContent(getAppModule().cache, kp.a_2 { onboarding.value = false }, currentComposer, 0)
                }
            }
        }
    }
}
