package app.exoplayer

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import cs.o_2
import java.time.Duration
import java.util.Locale

object DurationFormatUtils {
	// Moves from 10 toward (bitrateKbs * 0.3, capped at 3200) by windowSeconds / 5, then scales by windowSeconds.
	fun calculateLoadFactor(
		bitrateKbs: Float,
		windowSeconds: Float
	): Float {
		val baseBufferSizeBytes = 10f
		val maxBufferSizeByte = 3200

		val buffer = bitrateKbs * 0.3f
		val cappedBuffer = buffer.coerceAtMost(maxBufferSizeByte.toFloat())

		val windowFanoutRatio = windowSeconds / 5f
		// With bitrate 1000 and window 5, the buffer is 300 and the ratio 1, so this gives 300 * 5
		// = 1500. Above about 10 667 kbps the buffer stays at 3200.
		val loadFactor = (baseBufferSizeBytes + (windowFanoutRatio * (cappedBuffer - baseBufferSizeBytes)))
		return loadFactor * windowSeconds
	}

	/**
	 * Duration 포맷팅 함수 (ICU 사용으로 시스템 언어 자동 지원)
	 * 
	 * 장점:
	 * - 시스템 언어 설정을 자동으로 따름
	 * - Android 7.0(API 24)+에서 지원
	 * - 시/분/초를 유연하게 표시
	 */
	fun formatDuration(
		duration: Duration
	): String {
		val locale = Locale.getDefault()

		// The ICU measure classes need API 24 (N); older devices use the legacy format.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			val hours = duration.toHours()
			val minutes = duration.minusHours(hours).toMinutes()
			val seconds = duration.minusHours(hours).minusMinutes(minutes).seconds

			val measures = mutableListOf<Measure>()
			// Seconds appear only when hours are zero, so 1 h 0 m 5 s shows just hours and 0
			// minutes. A zero duration shows 0 seconds.
			if (hours > 0) measures += Measure(hours, MeasureUnit.HOUR)
			if (minutes > 0 || hours > 0) measures += Measure(minutes, MeasureUnit.MINUTE)
			if (hours == 0L && (seconds > 0 || minutes == 0L)) measures += Measure(seconds, MeasureUnit.SECOND)

			MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW).formatMeasures(*measures.toTypedArray())
		} else {
			formatDurationLegacy(duration)
		}
	}

	/**
	 * Duration 포맷팅 함수 (API < N 폴백)
	 */
	fun formatDurationLegacy(
		duration: Duration
	): String {
		val hours = duration.toHoursPart()
		val minutes = duration.toMinutesPart()
		val seconds = duration.toSecondsPart()

		// Hours appear only when nonzero; minutes are not passed through q0 in the short form.
		return if (hours > 0) {
			"$hours:${o_2.q0(2, minutes.toString())}:${o_2.q0(2, seconds.toString())}"
		} else {
			"${minutes}:${o_2.q0(2, seconds.toString())}"
		}
	}
}
