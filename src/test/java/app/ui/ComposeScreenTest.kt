package app.ui

import android.app.Activity
import android.os.Looper
import androidx.compose.material3.Button
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.browser.DelayedFlagLambda
import app.ui.actions.ElevatedButtonContent
import app.ui.content.BooleanStateAction
import app.ui.content2.AnimatedLabelContent
import app.ui.home.KeypadContent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeScreenTest {
    private fun show(content: () -> Unit): ComposeView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent(content)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun showsTheTextsOfTheComposables() {
        val view = show {
            KeypadContent("History", 1).invoke(null, currentComposer, 0)
            AnimatedLabelContent("Bookmarks", mutableStateOf(false)).Content()
        }
        assertEquals(listOf("History", "Bookmarks"), view.shownTexts())
    }

    @Test
    fun clickOnALabelRunsItsHandler() {
        val installed = i1.b_2.x(false)
        val view = show {
            Button(onClick = { BooleanStateAction(installed, 1).invoke() }) {
                ElevatedButtonContent("Install", 0L, i2.f_2("Download")).invoke(g0.ScopeInstance, currentComposer as i1.r_2, 0)
            }
        }
        assertTrue(view.clickLabel("Install"))
        assertEquals(true, installed.value)
    }

    @Test
    fun aStateAnEffectWritesShowsAfterTheRerun() {
        val ready = mutableStateOf(false)
        val view = show {
            LaunchedEffect(Unit, DelayedFlagLambda(ready, 1))
            KeypadContent(if (ready.value) "Ready" else "Loading", 0).invoke(null, currentComposer, 0)
        }
        assertEquals(listOf("Loading"), view.shownTexts())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("Ready"), view.shownTexts())
    }
}
