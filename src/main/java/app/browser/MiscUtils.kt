/*
 * Groups stateless helpers: a colour is put into a map, booleans are recorded with a composer,
 * integer codes are turned into names, an SLF4J level is checked, flag and hash arithmetic is
 * done, and strings are joined.
 */
package app.browser

import android.graphics.Color
import androidx.compose.runtime.Composer
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import org.slf4j.Logger
import java.util.HashMap

object MiscUtils {
    fun putColor(red: Int, green: Int, blue: Int, hashMap: HashMap<String, Int>, s: String) {
        // Color.rgb packs the value as an opaque ARGB int and replaces any entry already under s.
        hashMap.put(
            s,
            Color.rgb(
                red,
                green,
                blue
            )
        )
    }

    fun recordBooleans(marker: Composer, b: Boolean, b2: Boolean, b3: Boolean) {
        // The returned booleans are dropped. The composer still stores each value in slot order,
        // so callers must pass the three in the same order on every composition.
        marker.changed(
            b
        )
        marker.changed(
            b2
        )
        marker.changed(
            b3
        )
    }

    fun networkTypeName(i: Int): String {
        return when (i) {
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            1 -> "NOT_REQUIRED"
            else -> "null"
        }
    }

    fun workStateName(i: Int): String {
        return when (i) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }
    }

    fun isLevelEnabled(marker: Logger, i: Int): Boolean {
        // Codes 1 to 5 map to 40 down to 0, and then to a logger check. For example, 2 gives 30,
        // which gives isWarnEnabled. Any other code throws NullPointerException here.
        val levelInt = when (i) {
            1 -> 40
            2 -> 30
            3 -> 20
            4 -> 10
            5 -> 0
            else -> throw NullPointerException()
        }
        return when (levelInt) {
            0 -> marker.isTraceEnabled()
            10 -> marker.isDebugEnabled()
            20 -> marker.isInfoEnabled()
            30 -> marker.isWarnEnabled()
            40 -> marker.isErrorEnabled()
            else -> throw IllegalArgumentException(
                "Level [" + when (i) {
                    1 -> "ERROR"
                    2 -> "WARN"
                    3 -> "INFO"
                    4 -> "DEBUG"
                    5 -> "TRACE"
                    else -> "null"
                } + "] not recognized."
            )
        }
    }

    fun isTerminalState(i: Int): Boolean {
        // Under workStateName these are SUCCEEDED, FAILED and CANCELLED.
        return i == 3 || i == 4 || i == 6
    }

    fun combineFlags(i: Int, i2: Int, i3: Int, i4: Int): Int {
        // Bit 128 is always set, so four zeros give 128.
        return i or i2 or i3 or 128 or i4
    }

    fun <T> decodeSerializableElement(
        marker: CompositeDecoder,
        serialDescriptor: SerialDescriptor,
        i: Int,
        serializer: KSerializer<T>
    ): T {
        return marker.decodeSerializableElement(
            serialDescriptor,
            i,
            serializer,
            null
        )
    }

    fun isConnectivityOk(i: Int, z: Boolean): Boolean {
        // Only the low three bits count. 12 gives 4, which is true. 11 gives 3, which is true only
        // when z is true.
        val networkType = i and 7
        return networkType == 4 || (z && networkType == 3)
    }

    fun combineHash(i: Int, i2: Int, list: List<*>): Int {
        // The arithmetic wraps on Int overflow.
        return (i + list.hashCode()) * i2
    }

    fun buildHttpRequest(block: (HttpRequestBuilder) -> Unit): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        block.invoke(
            builder
        )
        return builder
    }

    fun unsupportedCast(marker: Iterator<*>): ClassCastException {
        // Advances the iterator by one, which throws NoSuchElementException when it is empty. The
        // exception is returned, not thrown.
        marker.next()
        return ClassCastException()
    }

    @JvmStatic
    fun concat3(i: Int, str: String, sb: String): String {
        // The order is str, then i, then sb, so concat3(5, "a", "b") gives "a5b".
        return StringBuilder(
            str
        ).append(
            i
        ).append(
            sb
        ).toString()
    }

    fun concat4(i: Int, str: String, sb: String, sb2: String): String {
        return StringBuilder(
            str
        ).append(
            i
        ).append(
            sb
        ).append(
            sb2
        ).toString()
    }

    @JvmStatic
    fun appendToBuilder(i: Int, str: String, sb: StringBuilder): String {
        // Appends to the caller's builder and returns its whole contents, including any earlier
        // text.
        sb.append(
            i
        )
        sb.append(
            str
        )
        return sb.toString()
    }

    fun concatLong(j: Long, str: String): String {
        return StringBuilder(
            str
        ).append(
            j
        ).toString()
    }

    fun concatObject(obj: Any?, str: String): String {
        return StringBuilder(
            str
        ).append(
            obj
        ).toString()
    }

    fun concatObjectChar(str: String, obj: Any?, c: Char): String {
        return StringBuilder(
            str
        ).append(
            obj
        ).append(
            c
        ).toString()
    }

    @JvmStatic
    fun concat5(str: String, sb: String, sb2: String, sb3: String, sb4: String): String {
        return StringBuilder(
            str
        ).append(
            sb
        ).append(
            sb2
        ).append(
            sb3
        ).append(
            sb4
        ).toString()
    }

    fun appendStringAndChar(sb: StringBuilder, str: String, c: Char): String {
        sb.append(
            str
        )
        sb.append(
            c
        )
        return sb.toString()
    }

    fun appendThreeStrings(sb: StringBuilder, str: String, sb2: String, sb3: String): String {
        sb.append(
            str
        )
        sb.append(
            sb2
        )
        sb.append(
            sb3
        )
        return sb.toString()
    }

    fun newStringBuilder(str: String, sb: String, sb2: String): StringBuilder {
        // Returns the builder itself, so callers can keep appending.
        return StringBuilder(
            str
        ).append(
            sb
        ).append(
            sb2
        )
    }
}
