package extras

import app.relay.EventBridge
import app.remote.KeyboardMode
import com.garralia.remote.events.TvEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabDefaultsPluginTest {
    @Test
    fun aPageTextFieldReachesThePhoneAsTheKeyboardStateButOnlyAFocusedWebViewShowsIt() {
        val plugin = TabDefaultsPlugin()
        // The page script calls the bridge; with no WebView holding focus the field counts as unfocused.
        plugin.onTextFieldFocused(true, "ab", false)
        plugin.onTextFieldValueChanged("abc")
        // A phone connecting now is sent the last keyboard state first.
        val states = EventBridge.instance!!.snapshotEvents().filterIsInstance<TvEvent.KeyboardState>()
        assertEquals(listOf(TvEvent.KeyboardState(true, KeyboardMode.Text, "abc")), states)
        plugin.onTextFieldFocused(true, "abc", true)
        assertEquals(false, (EventBridge.instance!!.snapshotEvents().single { it is TvEvent.KeyboardState } as TvEvent.KeyboardState).visible)
    }
}
