/*
 * Another multi-interface class in which kind selects only what construct and defaultValue return.
 * Its trim collapses repeated cycles in stack traces. The companion builds FilePaths from text or
 * a File, and builds a one-hour fallback SettingsSnapshot that buildFromJson returns for any JSON.
 * processRegistrar rebuilds each named component spec around a TracedFactory. The extractor-sink
 * methods throw UnsupportedOperationException, and the ad-block engine callbacks only log.
 */
package app.core

import app.core2.LogState
import binary.FilePath
import binary.WriteBuffer
import codec.PathCodec
import codec.ResourceRoots
import com.common.components.adblocker.JNICallback
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f7_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.w6_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.perf.config.RemoteConfigManager
import components.ComponentSpec
import crash.FrameTrimmer
import guards.Guard
import inject.InstanceSource
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import loading.ExtractorSink
import loading.SeekIndex
import loading.TrackSink
import org.json.JSONObject
import reflect.InstanceFactory
import registry.Registry
import settings.JsonSettingsParser
import settings.SettingsSnapshot
import spans.MarkedText
import support.Marker
import tasks.PendingWork
import tasks.ResultStep
import taskutil.Completed
import textutil.Suffixes
import tracing.TracedFactory
import wiring.Binder

class TraceDeduper(val kind: Int) : DefaultValueSource, FrameTrimmer, ResultStep, JNICallback, ExtractorSink,
    InstanceFactory, InstanceSource, JsonSettingsParser, Marker {

    /**
     * The Registry constructor fixes kind 24, and the Binder constructor fixes kind 18. Both fall
     * to the else branch of construct and defaultValue.
     */
    constructor(registry: Registry) : this(24) {
        Registry.label
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(binder: Binder) : this(18)

    companion object {
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            ResourceRoots.root
            return !Suffixes.endsWith(path.name(), ".class", true)
        }

        @JvmStatic
        fun defaultSettings(log: CoreLog): SettingsSnapshot {
            val sessionData = androidx.leanback.widget.j_2(8, 10)
            val featureFlags = com.google.android.gms.internal.ads.m3_2(true, false, false)
            // The fallback settings expire after one hour.
            val expiresAt = System.currentTimeMillis() + 3600000
            return SettingsSnapshot(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun toFilePath(text: String, normalize: Boolean): FilePath {
            PathCodec.SLASH
            // The text goes into a fresh buffer as UTF-8, and PathCodec.toPath reads it back using
            // the caller's normalize flag.
            val buffer = WriteBuffer()
            buffer.writeUtf8(text)
            return PathCodec.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            FilePath.separator
            val path = file.toString()
            // Paths built from a File are never normalized.
            return toFilePath(path, false)
        }
    }

    override fun then(result: Any?): PendingWork {
        // Every result, including null, leads to an already completed true.
        return Completed.of(true)
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun buildFromJson(log: CoreLog, json: JSONObject): SettingsSnapshot {
        // The JSON is ignored, and each call builds new defaults with a fresh one-hour expiry.
        return defaultSettings(log)
    }

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Collapses repeated frame cycles, keeping at most ten copies of each.
        val lastIndex = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0
        var repeats = 1
        var next: Int
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = lastIndex[element]
            var handled = false
            next = index
            if (previous != null) {
                val distance = index - previous
                // A candidate is checked only when d whole frames remain from index onward.
                if (index + distance <= elements.size) {
                    var offset = 0
                    var matches = true
                    while (offset < distance) {
                        if (elements[previous + offset] != elements[index + offset]) {
                            matches = false
                            break
                        }
                        offset++
                    }
                    if (matches) {
                        // repeats counts consecutive matched copies. Once it reaches 10, further
                        // copies are not copied, but the loop still skips past them.
                        if (repeats < 10) {
                            System.arraycopy(elements, index, trimmed, count, distance)
                            count += distance
                            repeats++
                        }
                        // next lands on the last frame of the matched copy so that the loop's +1
                        // starts after it. For A B repeated 12 times, the first pair and copies
                        // 2-10 are kept and copies 11-12 are dropped, leaving 20 of 24 frames.
                        next = distance - 1 + index
                        handled = true
                    }
                }
            }
            // Any frame outside a matched cycle is kept and resets repeats to 1.
            if (!handled) {
                trimmed[count] = elements[index]
                count++
                repeats = 1
                next = index
            }
            lastIndex[element] = index
            index = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(trimmed, 0, result, 0, count)
        // When nothing was dropped, the original array is returned instead of the copy.
        if (count < elements.size) {
            @Suppress("UNCHECKED_CAST")
            return result as Array<StackTraceElement>
        }
        return elements
    }

    fun isMarked(sequence: CharSequence): Boolean {
        return sequence is MarkedText
    }

    override fun get(): Any {
        val instance = RemoteConfigManager.getInstance()
        Guard.checkNotNull(instance)
        return instance
    }

    fun processRegistrar(registrar: ComponentRegistrar): List<ComponentSpec> {
        val list = ArrayList<ComponentSpec>()
        @Suppress("UNCHECKED_CAST")
        for (spec in registrar.components as List<ComponentSpec>) {
            var current = spec
            val name = current.name
            // Specs without a name pass through unchanged. Named specs are rebuilt with every
            // field copied except the factory, which becomes a TracedFactory over the name and the
            // original spec.
            if (name != null) {
                val factory = TracedFactory(0, name, current)
                current = ComponentSpec(
                    name,
                    current.interfaces,
                    current.dependencies,
                    current.instantiation,
                    current.type,
                    factory,
                    current.events
                )
            }
            list.add(current)
        }
        return list
    }

    override fun seekMap(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun onError(s: String) {
        LogState.current
        // Unlike the error callback in CompatHelper, this one only logs and sets no flag.
        CoreLog.error("RsAdBlockerRaw", "killEngine onError: " + s, null)
    }

    override fun onSuccess(s: String) {
        LogState.current
        CoreLog.info("RsAdBlockerRaw", "killEngine success: " + s)
    }

    override fun construct(): Any {
        // Kind 15 gives a LinkedHashSet, and every other kind, including 18 and 24, gives a
        // ConcurrentHashMap.
        return when (kind) {
            15 -> LinkedHashSet<Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun defaultValue(): Any {
        // Kinds 0 and 3 narrow a Long with toInt, which keeps its low 32 bits. Kind 1 returns a
        // Long, and kind 2 and every other kind return a Boolean. Kind 2 reads d7_2.i.f.f where
        // the other branches read u6_2.i.
        return when (kind) {
            0 -> {
                MeasurementFlags.all
                u6_2.i.get()
                (w6_2.n.b() as Long).toInt()
            }
            1 -> {
                MeasurementFlags.all
                u6_2.i.get()
                w6_2.i.b() as Long
            }
            2 -> {
                MeasurementFlags.all
                d7_2.i.f.f as e7_2
                f7_2.a.b() as Boolean
            }
            3 -> {
                MeasurementFlags.all
                u6_2.i.get()
                (w6_2.T.b() as Long).toInt()
            }
            else -> {
                MeasurementFlags.all
                u6_2.i.get()
                w6_2.c.b() as Boolean
            }
        }
    }
}
