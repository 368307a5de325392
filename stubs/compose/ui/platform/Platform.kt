// Stand-in for androidx.compose.ui.platform's haptic feedback and URI handler: haptics ask the host
// view, the URI handler starts a view intent for the URI.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

@JvmInline
value class HapticFeedbackType(val value: Int) {
    companion object {
        val LongPress = HapticFeedbackType(HapticFeedbackConstants.LONG_PRESS)
        val TextHandleMove = HapticFeedbackType(HapticFeedbackConstants.CLOCK_TICK)
    }
}

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}

/** The haptics of the host view. */
class ViewHapticFeedback(private val view: android.view.View) : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        view.performHapticFeedback(hapticFeedbackType.value)
    }
}

val LocalHapticFeedback: ProvidableCompositionLocal<HapticFeedback> = staticCompositionLocalOf { error("LocalHapticFeedback not provided") }

interface UriHandler {
    fun openUri(uri: String)
}

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf { error("LocalUriHandler not provided") }
