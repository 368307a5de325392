package pin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.home.PinEntryState
import app.ui.home.PinStep
import app.ui.home.PinSubmitAction
import com.mivodex.zeus.R

/**
 * The PIN pad (written from its callers: the lock screen, AppLockGate, and the app lock's setup):
 * the step's title, a dot per digit typed, the keys 1 to 9, 0, backspace (once a digit is typed)
 * and OK (from four digits), then [content]. OK runs PinSubmitAction: with [setup] the PIN is
 * asked twice and must match, else once; [onPinEntered] gets it.
 */
@Composable
fun PinEntryScreen(setup: Boolean, onPinEntered: (String) -> Unit, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val state = remember { PinEntryState() }
    val input = state.input.value as String
    val submit = remember(state) { PinSubmitAction(state, setup, { onPinEntered(it as String) }, context) }
    Column {
        Text(if (state.step.value == PinStep.Confirm) stringResource(R.string.set_pin) + " (2/2)" else stringResource(if (setup) R.string.set_pin else R.string.lock))
        Text("•".repeat(input.length))
        for (row in listOf("123", "456", "789")) {
            Row { for (digit in row) Button(onClick = { state.input.value = input + digit }) { Text(digit.toString()) } }
        }
        Row {
            if (input.isNotEmpty()) Button(onClick = { state.input.value = input.dropLast(1) }) { Text("⌫") }
            Button(onClick = { state.input.value = input + "0" }) { Text("0") }
            if (input.length >= 4) Button(onClick = { submit.invoke() }) { Text(stringResource(android.R.string.ok)) }
        }
        content()
    }
}

/** The lock screen's forgot-PIN button: "Reset app PIN" with its icon (ResetPinLabel). */
@Composable
fun ForgotPinButton(onClick: () -> Unit) {
    ui.SelectableButton(v1.m_2.f, false, onClick, null, null, 0f, 0f, 0f, false, 0f, 0L, 0L, null,
        0L, 0L, 0L, 0L, 0L, 0L, ResetPinLabel(), currentComposer as i1.r_2, 0, 0, 0, 0)
}
