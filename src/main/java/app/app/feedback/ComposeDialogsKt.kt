/*
 * Shows the app's small dialogs and sheets: feedback, app rating, an incognito promo, a status
 * line and a list of received files, each wrapped in BaseDialog or ModalBottomSheet. The feedback
 * path keeps the typed text in FeedbackDialog, reruns saveFeedbackDraft whenever that text
 * changes, and on submit hands it to submitFeedback, which either closes the dialog or starts
 * sendFeedback on the IO dispatcher. The received-file path has FileReceiverEffect keep a receiver
 * registered while it is composed, and FileReceivedList shows a sheet only while RequestQueue's
 * flow holds entries.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeDialogsKt")

package app.feedback

import ads.whale.WhaleAdHelper
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads2.ServerApi
import app.billing.BillingManager
import c2.u_2
import com.common.components.ads.whale.showWhaleAd
import com.mivodex.zeus.R
import app.download3.DownloadRequest
import app.history.HistoryRepository
import ia.z_2
import app.ui.focus.rememberHighlightStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPrefs
import app.request.RequestQueue
import ri.f_2
import theme.AppColors
import analytics.AnalyticsTracker
import ui.BaseDialog
import app.coroutines2.p1_2

@Composable
fun FileReceiverEffect(onFileReceived: (Any) -> Unit) {
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so registration happens once when this enters composition;
    // registerFileReceiver's result is the DisposableEffect result, so its teardown runs when this
    // leaves composition.
    DisposableEffect(Unit) {
        registerFileReceiver(scope, onFileReceived)
    }
}

@Composable
fun FeedbackDialog(
    rawAppPrefs: AppPrefs,
    serverApi: ServerApi,
    appTracking: AnalyticsTracker,
    historyRepository: HistoryRepository,
    billing: BillingManager,
    text: String?,
    onFileReceived: (Any) -> Unit = {},
    onDismissRequest: () -> Unit
) {
    // Owned here rather than in the content so that the draft effect and submitFeedback read the
    // same text the content edits.
    val mText = remember { mutableStateOf("") }
    val context = LocalContext.current
    val focusRequester = rememberHighlightStyle(true)
    val scope = rememberCoroutineScope()
    val mTextChanged = remember { mutableStateOf(false) }

    // Keyed on the text, so every edit starts a new run and Compose cancels any run still in
    // progress.
    LaunchedEffect(mText.value) {
        saveFeedbackDraft(rawAppPrefs, context, onDismissRequest, mText)
    }
    BaseDialog(onDismissRequest = onDismissRequest, width = 400.dp) {
        FeedbackDialogContent(focusRequester, onDismissRequest, mText, mTextChanged) {
            submitFeedback(onDismissRequest, scope, context, mText, billing, appTracking, text, historyRepository, rawAppPrefs, onFileReceived)
        }
    }
}

// Closes the dialog when the message is blank, otherwise sends it in the background.
fun submitFeedback(
    onDismissRequest: () -> Unit,
    scope: CoroutineScope,
    context: Context,
    message: MutableState<String>,
    billing: BillingManager,
    appTracking: AnalyticsTracker,
    text: String?,
    historyRepository: HistoryRepository,
    prefs: AppPrefs,
    onFile: (Any) -> Unit
) {
    // Whitespace-only input such as "   " trims to empty, so the dialog closes with nothing sent
    // and no toast.
    if (message.value.trim().isEmpty()) {
        onDismissRequest()
        return
    }
    // onDismissRequest goes to sendFeedback, so on this path closing the dialog is left to that
    // call rather than done here.
    scope.launch(Dispatchers.IO) {
        sendFeedback(billing, appTracking, text, historyRepository, prefs, message, onFile, onDismissRequest)
    }
    // Shown as soon as the send is launched, without waiting for it to finish or succeed.
    Toast.makeText(context, R.string.thank_you_for_your_feedback, Toast.LENGTH_SHORT).show()
}

@Composable
fun ListBottomSheet(list: List<*>, height: Float, onDismissRequest: () -> Unit) {
    var height: Float = height
    // The sheet always uses a fixed size, whatever the caller passes.
    height = 300f
    BaseDialog(onDismissRequest = onDismissRequest, width = height.dp) {
        ListBottomSheetContent(list, onDismissRequest)
    }
}

@Composable
fun RateAppDialog(onDismissRequest: () -> Unit, onRateClicked: () -> Unit) {
    // Starts false and is remembered here, so it survives recomposition of the content but resets
    // each time the dialog is opened again.
    val visibleWhenScrolled = remember { mutableStateOf(false) }
    BaseDialog(onDismissRequest = onDismissRequest, width = 400.dp) {
        RateAppDialogContent(onRateClicked, visibleWhenScrolled)
    }
}

@Composable
fun IncognitoPromoDialog(
    whaleAdHelper: WhaleAdHelper,
    onDismissRequest: () -> Unit,
    onStartIncognito: () -> Unit,
    openPrivacyPlus: () -> Unit
) {
    showWhaleAd(whaleAdHelper)
    BaseDialog(onDismissRequest = onDismissRequest, width = 600.dp, dimAmount = 0.3f) {
        IncognitoPromoDialogContent(onDismissRequest, onStartIncognito, openPrivacyPlus)
    }
}

/**
 * StatusMessage in the lowered form its R8 callers use (text, kind, composer, changed, defaults):
 * bit 2 of defaults leaves kind at Neutral.
 */
fun StatusMessage(text: String, kind: StatusStyle?, composer: i1.r_2, changed: Int, defaults: Int) {
    composer.d0(-1847382157)
    // defaults = 2 gives Neutral whatever kind holds; defaults = 0 uses kind, and kind!! throws if
    // kind is null.
    StatusMessage(text, if (defaults and 2 != 0) StatusStyle.Neutral else kind!!)
    composer.t()
}

@Composable
fun StatusMessage(text: String, kind: StatusStyle = StatusStyle.Neutral) {
    // Colors and icons are picked by StatusStyle ordinal, so reordering its entries changes what
    // each kind shows.
    var color: Color = when (kind.ordinal) {
        0 -> Color(AppColors.negative)
        1 -> MaterialTheme.colorScheme.k()
        2 -> Color(AppColors.positive)
        else -> throw NoWhenBranchMatchedException()
    }
    // Empty text overrides the color picked by kind, so the icon is tinted with it too.
    if (text.isEmpty()) {
        color = Color(u_2.k)
    }
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The else branch can only run if StatusStyle gains a fourth entry, and it then throws
        // instead of drawing.
        val icon = when (kind.ordinal) {
            0 -> f_2.X()
            1 -> z_2.m()
            2 -> Icons.Filled.AddCircleOutline
            else -> throw NoWhenBranchMatchedException()
        }
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        Spacer(Modifier.width(6.dp))
        Text(text = text, color = color, style = MaterialTheme.typography.bodySmall)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FileReceivedList(modifier: Modifier = Modifier, onFileReceived: (Any) -> Unit) {
    // Reads the flow's current value as state, so the list below recomposes whenever RequestQueue
    // emits.
    val fileReceived = RequestQueue.requestFlowAlias.collectAsState()
    val expanded = remember { mutableStateOf(false) }
    // Keyed on the size only, so expanded follows it after composition; a list going from 0 to 2
    // entries opens the sheet and one going from 2 to 0 closes it.
    LaunchedEffect(fileReceived.value.size) {
        expanded.value = fileReceived.value.isNotEmpty()
    }
    // Called before the early return so the receiver stays registered while the sheet is hidden;
    // moving it below would dispose it whenever the list empties.
    FileReceiverEffect(onFileReceived)
    // Nothing is shown until files have been received.
    if (!expanded.value) {
        return
    }
    // The empty onDismissRequest means the sheet cannot be dismissed by the user and only closes
    // when the list becomes empty.
    ModalBottomSheet(
        onDismissRequest = {},
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.p(),
        dragHandle = {}
    ) {
        ReceivedFilesContent(fileReceived)
    }
}
