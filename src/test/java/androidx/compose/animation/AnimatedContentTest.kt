package androidx.compose.animation

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.Ui
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnimatedContentTest {
    @Test
    fun aNewTargetStateReplacesTheShownContent() {
        val tab = mutableStateOf("Home")
        val content = q1.b_2({ _: Any?, state: Any?, composer: Any?, _: Any? ->
            Ui.text(composer as i1.r_2, state)
        }, true, 1)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { a_2.a(tab.value, null, null, null, "", null, content, currentComposer as i1.r_2, 0, 46) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Home"), view.shownTexts())

        tab.value = "Settings"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Settings"), view.shownTexts())
    }
}
