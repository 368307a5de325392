package app.browser.ui

import android.view.View
import android.widget.FrameLayout
import app.fullscreen.FullscreenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullscreenViewCallbackTest {
    @Test
    fun thePagesFullscreenViewFillsTheContainerAndLeavesItWhenThePageExitsFullscreen() {
        val context = RuntimeEnvironment.getApplication()
        val state = FullscreenHelper(22)
        val video = View(context)
        state.pending = video
        // FullscreenHost's factory: the container takes the page's view and fullscreen shows.
        val container = FullscreenViewCallback(state, 0)(context) as FrameLayout
        assertSame(video, container.getChildAt(0))
        assertEquals(true, state.visible.value)
        // Its update leaves the container's action on the state; the page leaving fullscreen runs it.
        FullscreenViewCallback(state, 3)(container)
        state.pending = null
        state.callback!!.invoke()
        assertEquals(0, container.childCount)
    }
}
