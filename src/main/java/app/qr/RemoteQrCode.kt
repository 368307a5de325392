package app.qr

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import app.async.BackgroundWorkerLaunchTask
import kotlinx.coroutines.CoroutineScope

/**
 * The remote's QR code with the app's icon in its middle (R8's com.google.android.gms.internal
 * .play_billing.o1_2.e, written from its callers: the phone-control onboarding shows it in [modifier];
 * BackgroundWorkerLaunchTask, SuspendTask's kind 4, builds it off the main thread, once per process,
 * into the state shown here).
 */
@Composable
fun RemoteQrCode(modifier: Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val image = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit, BackgroundWorkerLaunchTask(scope, context, image) as suspend CoroutineScope.() -> Unit)
    (image.value as ImageBitmap?)?.let { Image(it, null, modifier) }
}
