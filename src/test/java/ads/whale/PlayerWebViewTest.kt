package ads.whale

import android.os.Looper
import com.mivodex.zeus.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerWebViewTest {
    @Test
    fun theCurrentPlaceReachesThePageOnlyOnceItsPlayerReportsReady() {
        val helper = App.appGraph!!.whaleAdHelper.value as WhaleAdHelper
        val player = PlayerWebView(RuntimeEnvironment.getApplication())
        player.setListener { helper.onInitResult(it) }
        player.adHelper = helper
        player.setCurrentPlace(Place.Browser)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(player).lastEvaluatedJavascript)

        (shadowOf(player).getJavascriptInterface(PlayerWebView.BRIDGE_NAME) as BridgeContract).playerInitialized()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(InitState.Initialized, helper.initState.value)
        assertEquals("window.setCurrentPlace('browser');", shadowOf(player).lastEvaluatedJavascript)
    }
}
