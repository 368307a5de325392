package app.cleanup

import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.ListItem
import app.core2.DeleteDataConfig
import app.main.ZeusAppViewModel
import com.mivodex.zeus.R
import kotlinx.coroutines.launch

/**
 * The settings' clear-browsing-data row (the item ModeItemRenderer kind 1 names): its dialog (the
 * lowered one is kind 2 of the R8 group app.ui.content.ComposeContentLambda2, out of the build)
 * offers history, video history, saved searches, cookies and web storage, each on at first; Delete
 * takes them as a DeleteDataConfig, as the dialog's ClearDataLambda does, and clears them.
 */
@Composable
fun ClearBrowsingDataItem(viewModel: ZeusAppViewModel) {
    val open = remember { mutableStateOf(false) }
    ListItem(selected = false, onClick = { open.value = true }, headlineContent = { Text(stringResource(R.string.clear_browsing_data)) })
    if (!open.value) return
    val context = LocalContext.current
    val options = remember { List(5) { mutableStateOf(true) } }
    ui.BaseDialog({ open.value = false }, 420.dp) {
        Text(stringResource(R.string.clear_browsing_data))
        listOf(R.string.history, R.string.video_history, R.string.search_suggestions, R.string.cookies, R.string.clear_web_storage)
            .forEachIndexed { i, label ->
                val option = options[i]
                ListItem(
                    selected = false,
                    onClick = { option.value = !option.value },
                    headlineContent = { Text(stringResource(label)) },
                    trailingContent = { Switch(checked = option.value, onCheckedChange = { option.value = it }) },
                )
            }
        TextButton(onClick = { open.value = false }) { Text(stringResource(android.R.string.cancel)) }
        TextButton(onClick = {
            val (history, videos, searches, cookies, webStorage) = options.map { it.value }
            val config = DeleteDataConfig(history, cookies, videos, searches, webStorage)
            open.value = false
            viewModel.viewModelScope.launch {
                clearBrowsingData(
                    context, viewModel.historyRepository, viewModel.suggestionsApi, viewModel.videosRepository,
                    config.history, config.cookies, config.searchQueries, config.webStorage, config.videos,
                )
            }
        }) { Text(stringResource(R.string.delete)) }
    }
}
