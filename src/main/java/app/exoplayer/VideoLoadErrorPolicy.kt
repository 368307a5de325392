/*
 * Customizes load error handling on top of the superclass built from an interval and a retry
 * count. c maps some HTTP response codes to its own selections, and g picks the retry delay,
 * stopping retries for errors it treats as non-retryable and backing off exponentially otherwise.
 */
package app.exoplayer

import app.core.Logger2
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions as LoadErrorContext
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection as k7_2
import c6.M
import c6.f
import z6.j_2
import z6.t_2
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VideoLoadErrorPolicy(
	loadErrorIntervalMs: Int,
	maxRetryCount: Int
) : j_2(loadErrorIntervalMs, maxRetryCount) {

	override fun c(
		loadErrorContext: LoadErrorContext,
		loadErrorInfo: t_2
	): k7_2? {
		val t = loadErrorInfo.M

		if (t is HttpDataSource.InvalidResponseCodeException) {
			// Codes 404 and 410 give 2 with one minute, and any 5xx gives 1 with five minutes;
			// other codes fall through to the superclass.
			val (shouldRetry, retryDelayMs) = when (t.M) {
				HttpURLConnection.HTTP_NOT_FOUND,
				HttpURLConnection.HTTP_GONE -> {
					2 to 60_000L
				}

				in 500..599 -> {
					// Five minutes is 300000 ms.
					val retryDelayMs = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
					1 to retryDelayMs
				}

				else -> {
					return super.c(loadErrorContext, loadErrorInfo)
				}
			}

			return k7_2(shouldRetry, retryDelayMs)
		}

		return super.c(loadErrorContext, loadErrorInfo)
	}

	override fun g(loadErrorInfo: t_2): Long {
		val exception = loadErrorInfo.M
		val loadEventInfo = loadErrorInfo.z
		val localUri = loadEventInfo.a
		val url = localUri.toString()
		Logger2.e("ErrorHandlingPolicy", "Load error: ${exception.message} for URL : $url", exception)

		var isNonRetryable = exception is ParserException || exception is FileNotFoundException ||
			exception is HttpDataSource.CleartextNotPermittedException || exception is Loader.UnexpectedLoaderException
		if (!isNonRetryable) {
			// A data source error with reason 2008 anywhere in the cause chain is not retried
			var localThrowable: Throwable? = exception
			while (localThrowable != null) {
				if (localThrowable is DataSourceException && localThrowable.f == 2008) {
					isNonRetryable = true
					break
				}
				localThrowable = localThrowable.cause
			}
		}

		if (isNonRetryable) {
			Logger2.d("ErrorHandlingPolicy", "Not retrying due to exception: ${exception.javaClass.simpleName}", null)
			return C.TIME_UNSET
		}

		// Any response-code error stops retrying here, whatever the code, while c handles the 404,
		// 410 and 5xx cases separately.
		if (exception is HttpDataSource.InvalidResponseCodeException) {
			val responseCode = exception.M
			val headers = loadEventInfo.b
			Logger2.d("ErrorHandlingPolicy", "Not retrying due to invalid response code: $responseCode | URL : $url\nResponse Headers: $headers", null)
			return C.TIME_UNSET
		}

		// The count is floored at 1, the exponent is capped at 4 and the result at 30 s: counts 1
		// to 4 give 2000, 4000, 8000 and 16000 ms, and 5 or more give 32000 capped to 30000.
		val errorCount = loadErrorInfo.i
		val errorCountExceptionSafe = errorCount.coerceAtLeast(1)
		return minOf(
			2000L * 2.0.pow((errorCountExceptionSafe - 1).coerceAtMost(4)).toLong(),
			30_000L
		)
	}
}
