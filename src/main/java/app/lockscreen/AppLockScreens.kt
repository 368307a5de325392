/*
 * Puts content behind a PIN prompt. While the helper's eligibility value is true, a PIN entry
 * screen replaces the content and sends each entered PIN to the helper's unlock. A forgot-PIN
 * button opens a reset dialog, and that dialog keeps its confirm action disabled until a
 * five-second countdown ends.
 */
@file:JvmName("AppLockScreens")

package app.lockscreen

import app.analytics.TrackScreenView as TrackScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.adblock.AutoWhitelistChecker as AppLockHelper
import pin.ForgotPinButton
import pin.PinEntryScreen
import ui.AppDialog

@Composable fun AppLockGate(
  appLockHelper: AppLockHelper,
  resetPin: () -> Unit,
  content: @Composable () -> Unit
)
{
  // Kept across recompositions, so the dialog stays open while the PIN screen or content
  // recomposes.
  var showResetDialog by remember { mutableStateOf( false ) }
  val context = LocalContext.current
  if( appLockHelper.eligibility.value ) {
    TrackScreen( "EnterPinScreen" )
    PinEntryScreen( false, onPinEntered = { pin -> appLockHelper.unlock( context, pin ) } ) {
      ForgotPinButton( onClick = { showResetDialog = true } )
    }
  } else {
    content()
  }
  // This is checked after either branch, so the dialog can draw over the PIN screen; confirm
  // closes it before resetPin runs.
  if( showResetDialog ) {
    ResetPinDialog(
      onDismissRequest = { showResetDialog = false },
      onConfirm = {
        showResetDialog = false
        resetPin()
      }
    )
  }
}

@Composable fun ResetPinDialog( onDismissRequest: () -> Unit, onConfirm: () -> Unit )
{
  val confirmEnabled = remember { mutableStateOf( false ) }
  val countdown = remember { mutableIntStateOf( 5 ) }
  // For example, countdown 3 gives the label "(3) ", and 0 gives an empty label.
  val countdownLabel = if( countdown.intValue > 0 ) "(${countdown.intValue}) " else ""
  // Counts down once per second, then enables the confirm action
  LaunchedEffect( Unit ) {
    // Keyed on Unit, so the countdown starts each time the dialog enters composition; reopening
    // the dialog recreates both states and starts again from 5.
    PinResetCountdown( countdown, confirmEnabled ).invoke( this )
  }
  AppDialog( onDismissRequest, durationMillis = 400 ) {
    ResetPinDialogContent( onDismissRequest, countdownLabel, confirmEnabled, onConfirm )
  }
}
