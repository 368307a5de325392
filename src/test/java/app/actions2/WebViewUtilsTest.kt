package app.actions2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowWebSettings
import useragent.UserAgentConfig

@RunWith(RobolectricTestRunner::class)
class WebViewUtilsTest {
    @Test
    fun userAgentDropsTheWebViewMarkerOnlyWithGmsAndTakesTheSuffixOnlyWhenAsked() {
        ShadowWebSettings.setDefaultUserAgent("Mozilla/5.0 (Linux; Android 13; wv) AppleWebKit/537.36")
        UserAgentConfig.suffix = " Suffix/1"
        try {
            val context = RuntimeEnvironment.getApplication()
            assertEquals("Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 Suffix/1", buildUserAgent(context, true, true))
            assertEquals("Mozilla/5.0 (Linux; Android 13; wv) AppleWebKit/537.36", buildUserAgent(context, false, false))
        } finally {
            UserAgentConfig.suffix = null
            ShadowWebSettings.reset()
        }
    }
}
