package app.exoplayer

import android.app.Application
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoLoadErrorPolicyTest {
    private val spec = DataSpec(Uri.parse("https://video.example/stream.m3u8"))

    private fun failure(error: IOException, count: Int) =
        LoadErrorInfo(LoadEventInfo(1, spec, 0), MediaLoadData(C.DATA_TYPE_MEDIA), error, count)

    private fun http(code: Int) =
        HttpDataSource.InvalidResponseCodeException(code, null, null, emptyMap(), spec, ByteArray(0))

    @Test
    fun httpErrorsFallBackInsteadOfRetryingAndOtherErrorsBackOff() {
        // As the player builds it; media3 calls it through its own interface.
        val policy: LoadErrorHandlingPolicy = VideoLoadErrorPolicy(5, 17)
        val options = FallbackOptions(2, 0, 2, 0)

        val gone = policy.getFallbackSelectionFor(options, failure(http(404), 1))!!
        assertEquals(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK to 60_000L, gone.type to gone.exclusionDurationMs)
        val down = policy.getFallbackSelectionFor(options, failure(http(503), 1))!!
        assertEquals(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION to 300_000L, down.type to down.exclusionDurationMs)
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(failure(http(404), 1)))

        assertEquals(8_000L, policy.getRetryDelayMsFor(failure(IOException("reset"), 3)))
        assertEquals(30_000L, policy.getRetryDelayMsFor(failure(IOException("reset"), 9)))
        assertEquals(5, policy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA))
    }
}
