package app.core2

import app.main.Initializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Start-up is marked done once every enabled step has reported ready; the 10-second timeout
 * is then dropped, so its listener never runs. Without them, the timeout marks it done and names
 * the steps that had not reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SimpleInitializerTest {
    @Test
    fun readyWhenEveryEnabledStepReports() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        var notReady: Any? = null
        val init = SimpleInitializer(
            scope,
            setOf(Initializable.Firebase, Initializable.Whale, Initializable.Admob),
            setOf(Initializable.Firebase, Initializable.Whale),
        ) { notReady = it; Unit }
        try {
            init.onFeatureReady(Initializable.Firebase)
            ShadowLooper.idleMainLooper()
            assertEquals(false, init.readyState.value)

            init.onFeatureReady(Initializable.Whale)
            ShadowLooper.idleMainLooper()
            assertEquals(true, init.readyState.value)
            assertNull(init.launchJob)

            ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
            assertNull(notReady)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun timeoutMarksReadyAndNamesMissingSteps() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        var notReady: Any? = null
        val init = SimpleInitializer(
            scope,
            setOf(Initializable.Firebase, Initializable.Whale),
            setOf(Initializable.Firebase, Initializable.Whale),
        ) { notReady = it; Unit }
        try {
            init.onFeatureReady(Initializable.Firebase)
            ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS)
            assertNull(notReady)

            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertEquals(setOf(Initializable.Whale), notReady)
            assertEquals(true, init.readyState.value)
        } finally {
            scope.cancel()
        }
    }
}
