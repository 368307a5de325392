package app.actions

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DisposeHandlerTest {
    @Test
    fun aKeyChangeDisposesTheEffectAndCancelsItsJob() {
        val key = mutableStateOf(1)
        val jobs = ArrayList<Job>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            DisposableEffect(key.value) {
                val job = Job().also { jobs.add(it) }
                DisposeHandler(job, 0)
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, jobs.size)

        key.value = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, jobs.size)
        assertTrue(jobs[0].isCancelled)
        assertFalse(jobs[1].isCancelled)
    }
}
