package app.lockscreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The reset-PIN dialog's countdown: enables the confirm action once [countdown] has run down a
 * second at a time. Moved out of the R8-merged PdfViewerTask (its kind 0, which hands on here).
 */
class PinResetCountdown( val countdown: MutableIntState, val confirmEnabled: MutableState<Boolean> ) : suspend ( CoroutineScope ) -> Any?
{
  override suspend fun invoke( scope: CoroutineScope ): Any?
  {
    // A start of 5 gives five one-second delays before the flag turns true; zero or below
    // enables at once.
    while( countdown.intValue > 0 ) {
      delay( 1000L )
      countdown.intValue = countdown.intValue - 1
    }
    confirmEnabled.value = true
    return Unit
  }
}
