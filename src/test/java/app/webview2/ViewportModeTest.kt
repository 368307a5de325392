package app.webview2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewportModeTest {
    @Test
    fun desktopModeAppliesTheDesktopAgentAndWideViewportAndZoomStopsAt400() {
        val config = WebViewConfig(true, false, true, null, "Desktop agent", 200, 100, false, true,
            ViewportMode.MOBILE, true, ScaleMode.Scale)
        val tab = WebTab(1, TabState(config), null, 0L)
        val view = TabWebView(RuntimeEnvironment.getApplication(), tab, null, null)
        val mobileAgent = view.settings.userAgentString

        tab.setViewportMode(ViewportMode.DESKTOP, null, null)
        assertEquals(ViewportMode.DESKTOP, tab.state.viewportMode.value)
        assertEquals("Desktop agent", view.settings.userAgentString)
        assertTrue(view.settings.useWideViewPort)

        tab.setViewportMode(ViewportMode.MOBILE, null, null)
        assertEquals(mobileAgent, view.settings.userAgentString)  // no mobile agent configured

        tab.state.zoom.value = 395
        assertEquals(400, tab.zoomIn())
        assertEquals(400, tab.zoomIn())
        assertEquals(390, tab.zoomOut())
    }
}
