package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui

/**
 * The parts of the phone-control onboarding's lists (written from their caller, RemoteControlScreen):
 * a feature row (its icon and text), the row whose icon is its own content, that content for the
 * mouse-and-keyboard feature, and the "Don't show again" button's label.
 */
object RemoteFeatureItems {
    @JvmField
    val buttonContent = q1.b_2(DontShowAgainLabel(), false, 1540011)

    @JvmField
    val customIcon = q1.b_2({ _: Any?, _: Any? -> Icon(i2.f_2("Keyboard"), null) }, false, 1540012)

    @JvmStatic
    @Composable
    fun FeatureRow(icon: Any?, text: String, composer: Composer, changed: Int) {
        Row {
            Icon(icon as androidx.compose.ui.graphics.vector.ImageVector, null)
            Text(text)
        }
    }

    @JvmStatic
    @Composable
    fun CustomFeatureRow(icon: Any?, text: String, composer: Composer, changed: Int) {
        Row {
            Ui.content(composer, icon, null)
            Text(text)
        }
    }
}

/**
 * The onboarding's "Don't show again": the phone-control onboarding is not offered any more (the
 * preference that a phone's first connection clears too), and it closes (written from its caller,
 * RemoteControlScreen; R8's branch number 0).
 */
class RemoteClickAction(private val prefs: prefs.AppPrefs, private val onAction: () -> Any?, private val kind: Int) : kp.a_2 {
    override fun invoke(): Any? {
        prefs.remoteFlag.set(false)
        return onAction()
    }
}

/** A button that runs its callback (written from its caller, RemoteControlScreen's close button; R8's branch number 1). */
class CallbackAction(private val kind: Int, private val callback: () -> Any?) : kp.a_2 {
    override fun invoke(): Any? = callback()
}
