package app.lockscreen

import android.os.Looper
import app.main.getAppModule
import app.ui.home.PinEntryState
import app.ui.home.PinStep
import app.ui.home.PinSubmitAction
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.composeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class AppLockTest {
    /** With the lock on, the app opens on the PIN pad; a wrong PIN keeps it locked, the PIN opens it. */
    @Test
    fun theAppOpensOnlyWithItsPin() {
        val prefs = getAppModule().cache
        prefs.appPin.set("1234")
        prefs.appLock.set(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val screen = composeView(activity.window.decorView)!!
        fun type(pin: String) = (pin.map { it.toString() } + "OK").forEach { assertTrue(it, screen.clickLabel(it)); looper.idle() }
        assertFalse(screen.shownTexts().contains("Settings"))
        type("1111")
        assertFalse(screen.shownTexts().contains("Settings"))
        type("1234")
        assertTrue(screen.shownTexts().contains("Settings"))
    }

    /** The PIN rule: a new PIN is entered twice; a different second entry starts over, the same one is the PIN. */
    @Test
    fun aNewPinMustBeEnteredTwiceAlike() {
        val state = PinEntryState()
        val entered = mutableListOf<Any?>()
        val submit = PinSubmitAction(state, true, { entered.add(it) }, RuntimeEnvironment.getApplication())
        fun enter(pin: String) { state.input.value = pin; submit.invoke() }
        enter("1234")
        assertEquals(PinStep.Confirm, state.step.value)
        enter("4321")
        assertEquals(PinStep.Enter, state.step.value)
        assertTrue(entered.isEmpty())
        enter("5678")
        enter("5678")
        assertEquals(listOf<Any?>("5678"), entered)
    }
}
