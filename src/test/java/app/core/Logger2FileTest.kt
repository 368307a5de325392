package app.core

import app.core2.LogState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.BufferedWriter
import java.io.StringWriter

/** The app logger copies messages to the log file only while file logging is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Logger2FileTest {
    @Test
    fun writesToLogFileOnlyWhileEnabled() {
        val out = StringWriter()
        LogState.logWriter = BufferedWriter(out)
        try {
            LogState.logEnabled = false
            Logger2.d("Tag", "hidden")
            LogState.logEnabled = true
            Logger2.e("Tag", "shown")
        } finally {
            LogState.logEnabled = false
            LogState.logWriter = null
        }
        assertFalse(out.toString().contains("hidden"))
        assertTrue(out.toString().contains("E/Tag: shown"))
    }
}
