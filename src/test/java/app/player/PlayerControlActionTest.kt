package app.player

import app.player.controls.BottomPlayerController
import app.player.controls.PlayerControlAction
import app.player.controls.SearchIdle
import app.player.controls.SearchResult
import app.player.controls.VideoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player panel's control actions: action 1 starts the hide job, action 0 hides the panel at once. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlActionTest {
    @Test
    fun launchThenHide() = runBlocking {
        val flow = { MutableStateFlow<Any?>(null) }
        val controller = BottomPlayerController(this, VideoState(flow(), flow(), flow(), flow(), flow(), flow()))
        controller.showControls()
        PlayerControlAction(controller, 1).invoke()
        assertEquals(SearchResult, controller.panelStateView.value)
        assertNotNull(controller.pendingJob)
        PlayerControlAction(controller, 0).invoke()
        assertEquals(SearchIdle, controller.panelStateView.value)
        assertNull(controller.pendingJob)
    }
}
