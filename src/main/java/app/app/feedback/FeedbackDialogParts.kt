@file:JvmMultifileClass
@file:JvmName("ComposeDialogsKt")

package app.feedback

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.BillingManager
import app.download3.DownloadRequest
import app.permissions.PermissionGroupState
import app.permissions.PermissionState
import androidx.compose.ui.focus.FocusManager
import app.core.Logger2
import app.history.HistoryRepository
import app.request.PreviewHolder
import app.ui5.IncomingFileCard
import app.request.RequestQueue
import app.request.UploadState
import app.ui.focus.highlight
import com.mivodex.zeus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPrefs

// The feedback dialogs' contents and helpers that ComposeDialogsKt.kt calls, written from their
// callers there (a part of the same ComposeDialogsKt facade).

/**
 * Tells [onFileReceived] of each file a phone finished sending (RequestQueue.onUploadComplete),
 * until the effect leaves composition.
 */
fun DisposableEffectScope.registerFileReceiver(scope: CoroutineScope, onFileReceived: (Any) -> Unit): DisposableEffectResult {
    val job = scope.launch { RequestQueue.eventsAlias.collect { onFileReceived(it) } }
    return onDispose { job.cancel() }
}

/**
 * Keeps the message typed so far as the feedback draft (AppPrefs.feedbackDraft); the dialog's
 * effect calls this on every edit of the text.
 */
@Suppress("UNUSED_PARAMETER")
fun saveFeedbackDraft(prefs: AppPrefs, context: android.content.Context, onDismissRequest: () -> Unit, message: MutableState<String>) {
    prefs.feedbackDraft.set(message.value)
}

/**
 * Sends the feedback message with the dialog's source text and whether the user is pro (variant 2
 * of the R8-merged app.data.FeedbackSendCoroutine, as a suspend function): a failed send is logged;
 * either way the dialog then reports the message and closes, on the main thread.
 */
suspend fun sendFeedback(
    billing: BillingManager,
    appTracking: AnalyticsTracker,
    text: String?,
    historyRepository: HistoryRepository,
    prefs: AppPrefs,
    message: MutableState<String>,
    onFile: (Any) -> Unit,
    onDismissRequest: () -> Unit,
) {
    try {
        appTracking.sendFeedback(message.value, text, billing.observeConnected().value, historyRepository, prefs)
    } catch (e: Exception) {
        Logger2.e("FeedbackTextDialog", "Error sending feedback", e)
    } finally {
        withContext(Dispatchers.Main) {
            onFile(message.value)
            onDismissRequest()
        }
    }
}

/** The feedback form: title, text, the message field (highlighted while focused) and Send. */
@Composable
fun FeedbackDialogContent(
    highlight: State<Boolean>,
    onDismissRequest: () -> Unit,
    message: MutableState<String>,
    messageChanged: MutableState<Boolean>,
    onSend: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.help_us_to_improve_the_app), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.help_us_to_improve_the_app_text), modifier = Modifier.padding(vertical = 8.dp))
        OutlinedTextField(
            value = message.value,
            onValueChange = {
                message.value = it
                messageChanged.value = true
            },
            modifier = Modifier.fillMaxWidth().highlight(highlight.value),
        )
        Row(modifier = Modifier.padding(top = 12.dp)) {
            Button(onClick = onSend) { Text(stringResource(R.string.send_feedback)) }
            TextButton(onClick = onDismissRequest, modifier = Modifier.padding(start = 8.dp)) { Text(stringResource(R.string.cancel)) }
        }
    }
}

/** One row per item of the list, and Close. */
@Composable
fun ListBottomSheetContent(list: List<*>, onDismissRequest: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        for (item in list) {
            Text(item.toString(), modifier = Modifier.padding(vertical = 4.dp))
        }
        TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.close)) }
    }
}

/**
 * The rating dialog's body: the first commit's (app.bookmarks.RatingDialogContent, kind 1): the
 * title, the text, five stars and "Submit rating now", which marks [answered] and calls
 * [onRateClicked].
 */
@Composable
fun RateAppDialogContent(onRateClicked: () -> Unit, answered: MutableState<Boolean>) {
    app.bookmarks.RatingDialogContent(onRateClicked, answered, 1).invoke(null, currentComposer, 0)
}

/** The incognito offer: start an incognito tab, open the privacy protection offer, or close. */
@Composable
fun IncognitoPromoDialogContent(onDismissRequest: () -> Unit, onStartIncognito: () -> Unit, openPrivacyPlus: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.how_much_privacy_do_you_want), style = MaterialTheme.typography.titleLarge)
        Button(onClick = onStartIncognito, modifier = Modifier.padding(top = 12.dp)) { Text(stringResource(R.string.start_incognito)) }
        Button(onClick = openPrivacyPlus, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.privacy_protection)) }
        TextButton(onClick = onDismissRequest, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.close)) }
    }
}

/**
 * The files phones are sending: one that waits for the user's answer (RequestQueue.awaitRequest)
 * shows its card (IncomingFileCard), whose Reject and Accept answer it; the others their progress.
 */
@Composable
fun ReceivedFilesContent(files: State<List<PreviewHolder>>) {
    val waiting = RequestQueue.requests.collectAsState().value
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.files), style = MaterialTheme.typography.titleLarge)
        for (file in files.value) {
            val received = file.receivedBytes.collectAsState().value
            val status = file.status.collectAsState().value
            if (status == UploadState.Pending && waiting.any { it.id == file.id }) {
                IncomingFileCard(file).invoke(null, currentComposer, 0)
            } else {
                Text("${file.fileName}: $received / ${file.totalBytes} ($status)", modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}

/**
 * The download prompt: the file's address, its editable name, Download and Cancel. Download first
 * asks for the storage permissions still missing; once all are granted it hands the request, with
 * the name as edited, to [onDownloadClick] and closes.
 */
@Composable
fun DownloadDialogContent(
    request: DownloadRequest,
    fileName: MutableState<String?>,
    focusManager: FocusManager,
    permissionState: PermissionGroupState,
    onDismissRequest: () -> Unit,
    onDownloadClick: (Any) -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.download), style = MaterialTheme.typography.titleLarge)
        Text(request.url, modifier = Modifier.padding(vertical = 8.dp), maxLines = 2)
        OutlinedTextField(value = fileName.value ?: "", onValueChange = { fileName.value = it }, modifier = Modifier.fillMaxWidth())
        Row(modifier = Modifier.padding(top = 12.dp)) {
            Button(onClick = {
                focusManager.clearFocus()
                val missing = permissionState.statusFlow.value as List<*>
                if (missing.isNotEmpty()) {
                    permissionState.listener?.u(missing.map { (it as PermissionState).permission }.toTypedArray())
                } else {
                    onDownloadClick(request.copy(fileName = fileName.value))
                    onDismissRequest()
                }
            }) { Text(stringResource(R.string.download)) }
            TextButton(onClick = onDismissRequest, modifier = Modifier.padding(start = 8.dp)) { Text(stringResource(R.string.cancel)) }
        }
    }
}
