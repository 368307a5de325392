/*
 * Shows a paywall dialog built with Compose. paymentDialog loads purchase options through a
 * suspend loader and keeps loading, failed and options state for the whole dialog. It shows a
 * spinner while loading, a retry button after a failure, and otherwise paywallContent.
 * paywallContent puts a scrolling header beside a column of options aligned to the bottom. The
 * free-trial option sits behind a toggle in optionRow, and every other option is an optionCard.
 * Each option click is reported to the tracker before optionClicked runs.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mivodex.zeus.R
import gl.OptionsLoader
import app.helpers.selectableCard
import app.util.animateSelectionStyle
import app.util.selectionStyle
import app.billing2.ProVersionOption
import app.billing2.ProVersionType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.premium.paywallHeader
import app.ui10.pressableButton
import app.ui10.roundIconButton

/**
 * The Switch's change callback ignores the value it is given and just calls onClick, so the caller
 * owns the checked state and must flip it itself, as optionRow does. The check icon is composed
 * only while checked is true.
 */
@Composable
fun actionButton(
    onClick: () -> Unit,
    checked: Boolean,
    modifier: Modifier,
    pressedScale: Float = 0.96f,
    restScale: Float = 0.98f,
    pressedAlpha: Color = MaterialTheme.colorScheme.m(),
    restAlpha: Color = MaterialTheme.colorScheme.g(),
) {
    val contentColor = c2.u_2.f
    // The arguments are passed by position, so they must stay in the exact order of
    // pressableButton's parameters; moving one shifts the meaning of every argument after it.
    pressableButton(
        onClick,
        false,
        { if (checked) Icon(Icons.Filled.Check, contentDescription = null) },
        modifier,
        null,
        null,
        { Switch(checked = checked, onCheckedChange = { onClick() }) },
        pressedScale,
        restScale,
        pressedAlpha,
        restAlpha,
        contentColor,
        contentColor,
        MaterialTheme.colorScheme.m(),
        0L,
        4,
        MaterialTheme.shapes.e,
        false,
        0.0f,
        0L,
    )
}

/**
 * The card's look follows selected through the animated selection style. onClick is handed both to
 * selectableCard and to a tap detector on the modifier.
 */
@Composable
fun optionCard(modifier: Modifier, selected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    val borderColor = c2.u_2.f
    selectableCard(
        onClick,
        modifier
            .selectionStyle(animateSelectionStyle(selected).value)
            .pointerInput(Unit) { detectTapGestures(onTap = { onClick() }) },
        aa.f_2.c(28, 1.0f),
        aa.f_2.d(MaterialTheme.shapes.b, 30),
        aa.f_2.b(Color(0xFF202020), borderColor, MaterialTheme.colorScheme.m(), c2.u_2.b),
        aa.f_2.a(aa.c_2(android.support.v4.media.session.b_2.a(3, borderColor), 0.0f, null, 6)),
    ) {
        content()
    }
}

@Composable
fun paywallContent(
    appTracking: AnalyticsTracker,
    options: List<ProVersionOption>,
    optionClicked: (ProVersionOption) -> Unit,
    contentPadding: PaddingValues,
    close: () -> Unit,
    backgroundColor: Color = c2.u_2.b,
) {
    // Keyed on Unit, this runs once each time paywallContent enters composition, not on every
    // recomposition. In paymentDialog that means paywallShown fires again after a retry that ends
    // in success.
    LaunchedEffect(Unit) {
        appTracking.paywallShown()
    }
    // Wrapping the row in a Box lets the close button be drawn over it at a fixed alignment.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor, RectangleShape)) {
        Row(modifier = Modifier.padding(contentPadding)) {
            // Left half: scrollable header with the footer note pushed to the bottom
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 24.dp)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                paywallHeader()
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.payment_footer_info),
                    style = TextStyle(fontSize = 14.sp, fontWeight = j3.k_2.N),
                )
            }
            // Right half: purchase options aligned to the bottom
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Column {
                    // Only the free-trial type takes the toggle path. The card's selected flag is
                    // fixed by type: YEARLY always looks selected and the others never do,
                    // whatever the user taps.
                    options.forEachIndexed { _, option ->
                        if (option.type == ProVersionType.YEARLY_WITH_FREE_TRIAL) {
                            optionRow(
                                option,
                                onEnabled = { enabled -> appTracking.freeTrialToggled(enabled) },
                                onClick = {
                                    appTracking.optionSelected(option)
                                    optionClicked(option)
                                },
                            )
                        } else {
                            optionCard(
                                Modifier.padding(bottom = 12.dp),
                                option.type == ProVersionType.YEARLY,
                                {
                                    // The tracker call comes before optionClicked, so the
                                    // selection is recorded even if the callback closes the
                                    // dialog.
                                    appTracking.optionSelected(option)
                                    optionClicked(option)
                                },
                            ) {
                                // The label is the enum constant's name, so it is not localized.
                                Text(text = option.type.name)
                            }
                        }
                    }
                }
            }
        }
        // Declared after the Row, so it is drawn on top of the options.
        roundIconButton(Modifier.padding(20.dp).align(v1.c_2.z), { close() }) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * The enabled flag is remembered per composition and starts at false. First tap: it becomes true,
 * onEnabled(true) is reported and the card animates in. Second tap: it becomes false,
 * onEnabled(false) is reported and the card hides. The revealed card is always drawn as selected.
 */
@Composable
fun optionRow(option: ProVersionOption, onEnabled: (Boolean) -> Unit, onClick: () -> Unit) {
    val enabled = remember { mutableStateOf(false) }
    Column {
        actionButton(
            onClick = {
                enabled.value = !enabled.value
                onEnabled(enabled.value)
            },
            checked = enabled.value,
            modifier = Modifier.padding(bottom = 12.dp),
        )
        androidx.compose.animation.AnimatedVisibility(visible = enabled.value) {
            optionCard(Modifier, true, onClick) {
                Text(text = option.type.name)
            }
        }
    }
}

@Composable
fun paymentDialog(
    loader: OptionsLoader,
    appTracking: AnalyticsTracker,
    onDismissRequest: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(24.dp),
    optionClicked: (ProVersionOption) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val failed = remember { mutableStateOf(false) }
    val options = remember { mutableStateOf(emptyList<ProVersionOption>()) }
    val context = LocalContext.current
    // Each run resets both flags before loading. Any Exception other than a cancellation marks the
    // load as failed, and options then keep their previous value. Cancellation is rethrown so that
    // a coroutine cancelled when the dialog leaves composition ends instead of being shown as a
    // failure. The finally block clears loading on every path.
    val loadOptions: suspend () -> Unit = {
        loading.value = true
        failed.value = false
        try {
            options.value = loader.load(context)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            failed.value = true
        } finally {
            loading.value = false
        }
    }
    // The first load starts once, when the dialog enters composition.
    LaunchedEffect(Unit) {
        loadOptions()
    }
    Dialog(
        onDismissRequest,
        DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false),
    ) {
        // Loading is checked before failed. A retry sets loading first, which removes the retry
        // button while the load runs. If the loader returns an empty list without failing,
        // paywallContent is shown with no options.
        when {
            loading.value -> CircularProgressIndicator()
            // The retry runs in the composition's coroutine scope, so it is cancelled if the
            // dialog goes away mid-load.
            failed.value -> IconButton(onClick = { scope.launch { loadOptions() } }) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
            else -> paywallContent(appTracking, options.value, optionClicked, contentPadding, onDismissRequest)
        }
    }
}
