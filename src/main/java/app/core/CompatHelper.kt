/*
 * Implements many small interfaces in one class, and kind changes only what construct and
 * defaultValue return. The companion builds typefaces from a family name, weight and style, and
 * builds ByteSequence values from hex text, UTF-8 text or a byte range. createNamed and
 * createDefault both route through resolveTypeface. Most other overrides give fixed answers: time
 * passes through unchanged, DRM content is refused, stack traces are cut to 1024 frames, and
 * profile-install and ad-block engine results are only logged or flagged.
 */
package app.core

import adblock.LogHelper
import analytics.PlayerTag
import android.app.Activity
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import app.core2.LogState
import arrays.ArrayUtils
import binary.Bounds
import binary.ByteSequence
import clock.TimeSource
import codec.HexDigits
import com.common.components.adblocker.JNICallback
import com.common.components.adblocker.RsAdBlocker
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.w6_2
import crash.FrameTrimmer
import drm.DrmEvents
import drm.DrmFailure
import drm.SessionHandle
import drm.SessionManager
import drm.UnsupportedDrm
import fonts.FamilySpec
import fonts.TypefaceFactory
import fonts.WeightSpec
import guards.Guard
import inject.InstanceSource
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import loading.StreamParser
import media.ParseFailure
import media.TrackFormat
import parsing.ValueParser
import perf.PerfConfig
import profile.InstallReporter
import reflect.InstanceFactory
import reflect.OrderedTreeMap
import resources.Releasable
import state.StateResult
import streams.SourceInputStream
import support.Marker
import textutil.CharsetConstants
import timing.TimeAdjuster
import wiring.Binder

class CompatHelper(val kind: Int) : DefaultValueSource, FrameTrimmer, TimeSource, JNICallback, StreamParser,
    InstanceFactory, InstanceSource, InstallReporter, TimeAdjuster, Releasable, TypefaceFactory,
    SessionManager, Marker {

    /**
     * Binder-built instances get kind 18, which takes the else branch in both construct and
     * defaultValue.
     */
    constructor(binder: Binder) : this(18)

    companion object {
        @JvmStatic
        fun resolveTypeface(familyName: String?, fontWeight: WeightSpec, style: Int): Typeface {
            // Plain style, normal weight and a null or empty family short-circuit to
            // Typeface.DEFAULT without computing a style value.
            if (style == 0 && fontWeight == WeightSpec.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // The style value from u3_2.p feeds both the named branch and the default-from-style
            // branch below.
            val typefaceStyle = u3_2.p(fontWeight, style)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteSequence {
            // An odd length cannot be split into digit pairs, so it fails before anything is
            // allocated.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: " + hex)
            }
            val size = hex.length / 2
            val result = ByteArray(size)
            for (index in 0 until size) {
                val pos = index * 2
                // Each byte is the first digit's value shifted left four bits plus the second
                // digit's value; digit values 10 and 3 give 163, which is stored as the signed
                // byte -93.
                val high = HexDigits.decode(hex[pos]) shl 4
                result[index] = (HexDigits.decode(hex[pos + 1]) + high).toByte()
            }
            return ByteSequence(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteSequence {
            val bytes = text.toByteArray(CharsetConstants.standard)
            val result = ByteSequence(bytes)
            // The result's utf8Cache is seeded with the original text.
            result.utf8Cache = text
            return result
        }

        @JvmStatic
        fun fromBytes(count: Int, bytes: ByteArray): ByteSequence {
            var byteCount = count
            // The sentinel count stands for the whole array.
            if (byteCount == -1234567890) {
                byteCount = bytes.size
            }
            // The copy covers indices 0 until byteCount, so a count of 4 on a 10-byte array copies
            // the first four bytes.
            Bounds.checkRange(bytes.size, 0, byteCount)
            return ByteSequence(ArrayUtils.copyRange(bytes, 0, byteCount))
        }
    }

    /**
     * Preacquiring returns SessionHandle.EMPTY for every format and never fails.
     */
    override fun preacquireSession(events: DrmEvents?, format: TrackFormat): SessionHandle {
        return SessionHandle.EMPTY
    }

    override fun attachLooper(looper: Looper, playerTag: PlayerTag) {}

    override fun createDefault(fontWeight: WeightSpec, style: Int): Typeface {
        return resolveTypeface(null, fontWeight, style)
    }

    override fun adjust(time: Long): Long {
        return time
    }

    override fun createNamed(family: FamilySpec, fontWeight: WeightSpec, style: Int): Typeface {
        // Weight is bucketed by hundreds: 0-199 maps to thin, 200-399 to light, 400-499 to plain
        // sans-serif and 500-599 to medium.
        val bucket = fontWeight.weight / 100
        val familyName: String
        if (bucket >= 0 && bucket < 2) {
            familyName = "sans-serif-thin"
        } else if (2 <= bucket && bucket < 4) {
            familyName = "sans-serif-light"
        } else if (bucket != 4) {
            if (bucket == 5) {
                familyName = "sans-serif-medium"
            } else if ((6 > bucket || bucket >= 8) && 8 <= bucket && bucket < 11) {
                familyName = "sans-serif-black"
            } else {
                familyName = "sans-serif"
            }
        } else {
            familyName = "sans-serif"
        }
        val length = familyName.length
        var typeface: Typeface? = null
        // A named family that resolves to a default typeface is not used.
        if (length != 0) {
            val candidate = resolveTypeface(familyName, fontWeight, style)
            // The candidate is compared against the default typeface at this style and against the
            // null-family result from resolveTypeface.
            if (candidate != Typeface.create(Typeface.DEFAULT, u3_2.p(fontWeight, style))
                && candidate != resolveTypeface(null, fontWeight, style)
            ) {
                typeface = candidate
            }
        }
        // The fallback is plain sans-serif at the same weight and style.
        if (typeface == null) {
            return resolveTypeface("sans-serif", fontWeight, style)
        }
        return typeface
    }

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Arrays of up to 1024 frames are returned as the same object. A 3000-frame trace becomes
        // frames 0-511 followed by frames 2488-2999.
        if (elements.size <= 1024) {
            return elements
        }
        // Keeps the first and the last 512 frames.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    @Throws(ParseFailure::class)
    override fun parse(uri: Uri, stream: SourceInputStream): Any? {
        // Only the first line of the stream is read and handed to ValueParser, and the rest of the
        // stream is left unread.
        return ValueParser.parse(BufferedReader(InputStreamReader(stream)).readLine())
    }

    fun add(activity: Activity) {}

    override fun get(): Any {
        val config = PerfConfig.getInstance()
        Guard.checkNotNull(config)
        return config
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable. Every other code is
        // logged at debug level and data is ignored, including unknown codes, which map to an
        // empty message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    override fun prepare() {}

    /**
     * The result is 1 when the format carries DRM init data and 0 otherwise, matching the check in
     * acquireSession.
     */
    override fun getCryptoType(format: TrackFormat): Int {
        if (format.drmInitData != null) {
            return 1
        }
        return 0
    }

    override fun acquireSession(events: DrmEvents?, format: TrackFormat): StateResult? {
        // Formats without DRM init data get null. Formats with it get state 6 and error code 6001.
        if (format.drmInitData == null) {
            return null
        }
        // Protected content is reported as unsupported.
        return StateResult(6, DrmFailure(UnsupportedDrm(), 6001))
    }

    override fun onError(s: String) {
        // An engine error only sets the RsAdBlocker.initializationError flag, and the message is
        // dropped.
        RsAdBlocker.initializationError = true
    }

    override fun onSuccess(s: String) {
        LogState.current
        LogHelper.logJoined("initEngine: onSuccess: ", s, "RsAdBlockerRaw", null)
    }

    fun getMetrics(): Array<SparseIntArray?>? {
        return null
    }

    override fun construct(): Any {
        // Kind 15 gives a TreeSet, kind 16 a ConcurrentSkipListMap, and every other kind,
        // including 18 from the Binder constructor, an OrderedTreeMap(true).
        return when (kind) {
            15 -> TreeSet<Any>()
            16 -> ConcurrentSkipListMap<Any, Any>()
            else -> OrderedTreeMap(true)
        }
    }

    override fun release() {}

    fun remove(activity: Activity): Array<SparseIntArray?>? {
        return null
    }

    fun reset(): Array<SparseIntArray?>? {
        return null
    }

    override fun defaultValue(): Any {
        // Each branch reads MeasurementFlags.all and then u6_2.i or a7_2.i.f.f before fetching one
        // value. Kinds 0 and 4 narrow a Long with toInt, which keeps the low 32 bits. Kinds 1 and
        // 2 return Strings, kind 3 returns a Long, and any other kind returns a Boolean.
        return when (kind) {
            0 -> {
                MeasurementFlags.all
                u6_2.i.get()
                (w6_2.v.b() as Long).toInt()
            }
            1 -> {
                MeasurementFlags.all
                u6_2.i.get()
                w6_2.X.b() as String
            }
            2 -> {
                MeasurementFlags.all
                u6_2.i.get()
                w6_2.j.b() as String
            }
            3 -> {
                MeasurementFlags.all
                u6_2.i.get()
                w6_2.W.b() as Long
            }
            4 -> {
                MeasurementFlags.all
                u6_2.i.get()
                (w6_2.t.b() as Long).toInt()
            }
            else -> {
                MeasurementFlags.all
                a7_2.i.f.f as b7_2
                c7_2.b.b() as Boolean
            }
        }
    }
}
