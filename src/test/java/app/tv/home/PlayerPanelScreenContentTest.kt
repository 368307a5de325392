package app.tv.home

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import app.remote.ControlMode
import app.remote.SetControlModeEvent
import com.garralia.remote.events.AppScreen
import com.garralia.remote.events.TvEvent
import com.mivodex.zeus.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's panel tells the phone its screen and that the phone drives it by D-pad. */
@RunWith(RobolectricTestRunner::class)
class PlayerPanelScreenContentTest {
    @Test
    fun thePanelReportsItsScreenAndDpadControl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { PlayerPanelScreenContent(AppScreen.VideoPlayer, null).invoke(Unit) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = App.appGraph!!.eventBridge.value
        assertEquals(AppScreen.VideoPlayer, bridge.currentScreen.value)
        // What a phone that connects is sent first.
        assertTrue(bridge.snapshotEvents().containsAll(listOf(TvEvent.AppState(true, AppScreen.VideoPlayer), SetControlModeEvent(ControlMode.DPAD))))
    }
}
