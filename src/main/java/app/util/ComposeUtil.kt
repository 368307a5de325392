/*
 * Gathers unrelated static helpers in a companion object: Compose UI pieces (a search field with
 * an icon button and anchored popup, focus-state setup, vector icons built once and cached), a
 * reader for the protocol-buffer wire format, reflection lookups, double bit helpers and View-tree
 * checks. The wire-format readers share one k51 object across calls: they leave decoded ints in
 * state.a, longs in state.b and objects in state.c, and use state.d as a nesting counter. Each
 * reader returns the next byte position, so callers chain reads by feeding each result into the
 * next call. The abstract class itself adds a metadata decode entry point and a work-request
 * enqueue method.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.TextView
import aq.g0_2
import aq.n0_2
import buttons.IconButtons
import app.compose.lambdas.f1_2
import app.compose.lambdas.t1_2
import c2.q0_2
import com.google.android.gms.internal.ads.k51
import com.google.android.gms.internal.ads.rr_2
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.b6_2
import com.google.android.gms.internal.measurement.d6_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.u5_2
import app.ui2.TypeFasterContent
import dq.e0_2
import f3.d0
import f3.l0_2
import app.core2.FocusRequesterState
import app.core2.FocusSyncCoroutine
import i1.a1
import i1.p2_2
import i1.x0_2
import i2.i0_2
import app.util.t_2
import app.util.v_2
import java.io.Closeable
import java.io.File
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.regex.Matcher
import kotlin.jvm.internal.Ref
import o2.j0_2
import popup.AnchoredPopup
import popup.MyPopupPositionProvider
import app.relay.RemoteServerHost
import app.ui.actions.ComposeCallWrapper
import search.StateSetter
import up.d2_2
import up.f2_2
import up.q1_2
import app.webview2.ViewportMode
import y.d1

/**
 * The companion holds the static entry points; the two instance methods need a subclass:
 * decode(inputBuffer) checks its buffer and then calls the abstract overload, and enqueue works
 * only when the instance is also a ja.p_2, because it casts this.
 */
abstract class ComposeUtil {

    companion object {
        @JvmField
        var firstIconCache: i2.f_2? = null

        /**
         * Holds the Check vector once the Check getter has built it; null until first access,
         * after which the getter returns this instance instead of building again.
         */
        @JvmField
        var checkIconCache: i2.f_2? = null

        /**
         * Same role for the KeyboardArrowDown getter.
         */
        @JvmField
        var keyboardArrowDownIconCache: i2.f_2? = null

        @JvmField
        var fifthIconCache: i2.f_2? = null

        @JvmField
        var sixthIconCache: i2.f_2? = null

        /**
         * Casts scopeOwner to e0_2, so any other g0_2 implementation throws ClassCastException;
         * then calls b on its N field and b on name, in that order.
         */
        @JvmStatic
        fun iq.b_2.reportScopeUsage(
            from: iq.a_2,
            scopeOwner: g0_2,
            name: zq.f_2
        ) {
            (scopeOwner as e0_2).N.b()
            name.b()
        }

        @JvmStatic
        fun rememberFocusState(
            enabled: Boolean,
            focusRequester: a2.v_2?,
            composer: i1.r_2,
            changed: Int,
            mask: Int,
        ): a1 {
            var focusRequester = focusRequester
            val empty = i1.m_2.a
            // When bit 2 of mask is set, the caller's focusRequester is replaced: a new a2.v_2 is
            // built only when composer.P() hands back the i1.m_2.a sentinel, is passed to m0, and
            // that object is used for the rest of the call.
            if (mask and 2 != 0) {
                var remembered = composer.P()
                if (remembered === empty) {
                    remembered = a2.v_2()
                    composer.m0(remembered)
                }
                focusRequester = remembered as a2.v_2
            }
            // requesterBits and the 0x30 test decide whether the requester counts as changed;
            // composer.f(focusRequester) is consulted only when the masked bits exceed 32,
            // otherwise the bit pattern alone decides.
            val requesterBits = changed and 0x70 xor 0x30
            val requesterChanged = requesterBits > 32 && composer.f(focusRequester) || changed and 0x30 == 32
            var cond = composer.P()
            // The FocusRequesterState holder is rebuilt when the requester counts as changed or
            // the slot returns the sentinel, so a new requester gets a fresh holder while an
            // unchanged one keeps the existing holder.
            if (requesterChanged || cond === empty) {
                cond = i1.b_2.x(FocusRequesterState(focusRequester, enabled))
                composer.m0(cond)
            }
            val state = cond as a1<Any?>
            val stateChanged = composer.f(state)
            // The sync coroutine is rebuilt if the requester changed, the state object differs, or
            // enabled changed, the last tested by the same bit-or-compare pattern on the 0xe and 6
            // bits.
            val invalid = (requesterBits > 32 && composer.f(focusRequester) || changed and 0x30 == 32) or
                stateChanged or
                ((changed and 0xe xor 6) > 4 && composer.g(enabled) || changed and 6 == 4)
            var cond2 = composer.P()
            if (invalid || cond2 === empty) {
                cond2 = FocusSyncCoroutine(state, focusRequester, enabled, null)
                composer.m0(cond2)
            }
            // The coroutine is handed to i1.b_2.i together with enabled and focusRequester; the
            // value returned is the holder built or reused above.
            i1.b_2.i(enabled, focusRequester, cond2 as kp.n_2, composer)
            return state
        }

        /**
         * The Long packs two Float bit patterns: the high 32 bits are x and the low 32 bits y.
         * Equal halves give the circular form with one formatted value; otherwise both are
         * printed, x first. For example, 4.0f in both halves yields the circular form with the
         * formatted 4.0, while 4.0f high and 2.0f low yields the elliptical form. Equality is
         * Float ==, so NaN halves never match and go to the elliptical branch.
         */
        @JvmStatic
        fun cornerRadiusToString(packedValue: Long): String {
            val x = java.lang.Float.intBitsToFloat((packedValue shr 32).toInt())
            val y = java.lang.Float.intBitsToFloat((packedValue and 0xFFFFFFFFL).toInt())
            if (x == y) {
                return "CornerRadius.circular(${m2.c_2.Y(
                    java.lang.Float.intBitsToFloat((packedValue shr 32).toInt())
                )})"
            } else {
                return "CornerRadius.elliptical(${m2.c_2.Y(
                    java.lang.Float.intBitsToFloat((packedValue shr 32).toInt())
                )}, ${m2.c_2.Y(java.lang.Float.intBitsToFloat((packedValue and 0xFFFFFFFFL).toInt()))})"
            }
        }

        /**
         * Maps a range through a deletion: both arguments are packed ranges unpacked through l0_2,
         * and the result is repacked with d0.b. The overlap test holds only when the deleted span
         * starts before the range ends and the range starts before the deletion ends, so spans
         * that merely touch do not overlap.
         */
        @JvmStatic
        fun updateRangeAfterDelete(range: Long, deleted: Long): Long {
            var start = l0_2.f(range)
            var end = l0_2.e(range)
            val deletedStart = l0_2.f(deleted)
            val deletedEnd = l0_2.e(deleted)
            val deletedLength = l0_2.d(deleted)
            // Worked cases with a deleted span [4, 6) of length 2: range [3, 9) contains it and
            // becomes [3, 7); range [4, 5) lies inside it and collapses to [4, 4); range [3, 5)
            // loses its tail and becomes [3, 4); range [5, 9) loses its head and becomes [4, 7).
            if (deletedStart < end && start < deletedEnd) {
                // 区間が重なっている場合の処理
                if (deletedStart <= start && end <= deletedEnd) {
                    // range が削除範囲に完全に含まれる
                    start = deletedStart
                    end = start
                } else if (start <= deletedStart && deletedEnd <= end) {
                    // 削除範囲が range の内部にある
                    end -= deletedLength
                } else if (start >= deletedEnd || deletedStart > start) {
                    // range の終了部分が削除範囲と重なっている
                    end = deletedStart
                } else {
                    // range の開始部分が削除範囲と重なっている
                    start = deletedStart
                    end -= deletedLength
                }
            } else if (end > deletedStart) {
                // 重なりがなく削除範囲より後ろにある場合はずらす
                start -= deletedLength
                end -= deletedLength
            }
            // A range ending at or before the deletion start reaches here unchanged, e.g. [1, 3)
            // against [4, 6); one lying wholly after it was shifted left, e.g. [7, 9) became [5,
            // 7).
            return d0.b(start, end)
        }

        /**
         * Reads a length-delimited byte field: the varint length is decoded starting at position,
         * then must be non-negative and fit in what remains of the whole array, not a caller
         * limit. A zero length stores s4_2.z in state.c; otherwise s4_2.f receives buffer, start
         * and size. Returns the index just past the bytes, e.g. a length byte 3 at position 10
         * gives start 11 and a return of 14.
         */
        @JvmStatic
        @Throws(j5_2::class)
        fun readBytesField(
            buffer: ByteArray,
            position: Int,
            state: k51
        ): Int {
            val start = readVarint32(buffer, position, state)
            val size = state.a
            if (size < 0) {
                throw j5_2(
                    "CodedInputStream encountered an embedded string " +
                        "or message which claimed to have negative size."
                )
            }
            if (size > buffer.size - start) {
                throw j5_2(
                    "While parsing a protocol message, the input ended " +
                        "unexpectedly in the middle of a field.  This could mean " +
                        "either that the input has been truncated or that an " +
                        "embedded message misreported its own length."
                )
            }
            if (size == 0) {
                state.c = s4_2.z
                return start
            }
            state.c = s4_2.f(buffer, start, size)
            return start + size
        }

        /**
         * Assembles four bytes from index, least significant first; masking each with 0xFF stops
         * sign extension of negative bytes. Bytes 0x01, 0x02, 0x00, 0x00 give 0x0201 = 513, and
         * four 0xFF bytes give -1. Fewer than four bytes left in the array throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun readLittleEndianInt(
            index: Int,
            buffer: ByteArray
        ): Int =
            (buffer[index].toInt() and 0xFF) or
                ((buffer[index + 1].toInt() and 0xFF) shl 8) or
                ((buffer[index + 2].toInt() and 0xFF) shl 16) or
                ((buffer[index + 3].toInt() and 0xFF) shl 24)

        /**
         * Reads a run of one repeated message field whose first tag the caller has already
         * consumed. Each element comes from valueSource.a(), is filled by readMessageField, passed
         * to valueSource.b, left in state.c and appended to accumulator. After each element the
         * next varint is decoded as a tag; if it differs from tag the loop stops and the returned
         * position is the one before that tag, so the caller reads it again. Reaching limit also
         * ends the run.
         */
        @JvmStatic
        @Throws(j5_2::class)
        fun readRepeatedMessage(
            valueSource: b6_2,
            tag: Int,
            buffer: ByteArray,
            position: Int,
            limit: Int,
            accumulator: g5_2,
            state: k51
        ): Int {
            val message = valueSource.a()
            var currentPosition = readMessageField(message, valueSource, buffer, position, limit, state)
            valueSource.b(message)
            state.c = message
            accumulator.add(message)
            while (currentPosition < limit) {
                val nextPosition = readVarint32(buffer, currentPosition, state)
                if (tag != state.a) {
                    break
                }
                val nextMessage = valueSource.a()
                currentPosition = readMessageField(nextMessage, valueSource, buffer, nextPosition, limit, state)
                valueSource.b(nextMessage)
                state.c = nextMessage
                accumulator.add(nextMessage)
            }
            return currentPosition
        }

        /**
         * Reads a packed varint list: a varint byte count, then varints until that many bytes are
         * consumed, each appended through b5_2.e; an accumulator of another type makes the cast
         * throw. For bytes 03 01 96 01 the count is 3, yielding 1 and 150 and ending exactly at
         * the computed end; a last varint that runs past the end makes the positions differ and
         * throws.
         */
        @JvmStatic
        @Throws(j5_2::class)
        fun readPackedInts(
            buffer: ByteArray,
            position: Int,
            accumulator: g5_2,
            state: k51
        ): Int {
            val list = accumulator as b5_2
            var currentPosition = readVarint32(buffer, position, state)
            // The count is added to the position after the length varint, so it covers only the
            // value bytes.
            val endPosition = state.a + currentPosition
            while (currentPosition < endPosition) {
                currentPosition = readVarint32(buffer, currentPosition, state)
                list.e(state.a)
            }
            if (currentPosition != endPosition) {
                throw j5_2(
                    "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  " +
                        "This could mean either that the input has been truncated or that an embedded message misreported its own length."
                )
            }
            return currentPosition
        }

        /**
         * Captures a field whose tag the caller did not handle, storing its value in accumulator
         * under the full tag. The low three bits are the protocol-buffer wire type and the rest
         * the field number; a field number of zero is rejected first. Varints go through
         * readVarint64, fixed 64- and 32-bit values are read little-endian, and length-delimited
         * values get the same negative and overrun checks as readBytesField.
         */
        @JvmStatic
        @Throws(j5_2::class)
        fun parseUnknownField(
            tag: Int,
            buffer: ByteArray,
            position: Int,
            limit: Int,
            accumulator: d6_2,
            state: k51
        ): Int {
            if (tag ushr 3 == 0) {
                throw j5_2("Protocol message contained an invalid tag (zero).")
            }
            when (tag and 0x7) {
                0 -> {
                    val newPosition = readVarint64(buffer, position, state)
                    accumulator.c(tag, state.b)
                    return newPosition
                }

                1 -> {
                    accumulator.c(tag, readLittleEndianLong(position, buffer))
                    return position + 8
                }

                2 -> {
                    val start = readVarint32(buffer, position, state)
                    val length = state.a
                    if (length < 0) {
                        throw j5_2(
                            "CodedInputStream encountered an embedded string " +
                                "or message which claimed to have negative size."
                        )
                    }
                    if (length > buffer.size - start) {
                        throw j5_2(
                            "While parsing a protocol message, the input ended unexpectedly in the middle " +
                                "of a field.  This could mean either that the input has been truncated or that an " +
                                "embedded message misreported its own length."
                        )
                    }
                    if (length == 0) {
                        accumulator.c(tag, s4_2.z)
                    } else {
                        accumulator.c(tag, s4_2.f(buffer, start, length))
                    }
                    return start + length
                }

                3 -> {
                    var currentPosition = position
                    // Start-group case: the matching end tag has the same field number with wire
                    // type 4, e.g. tag 0x0B (field 1, type 3) expects 0x0C. Nested fields are
                    // parsed recursively into a fresh d6_2 until that end tag appears; reaching
                    // limit first, or overshooting it, throws. state.d rises by one for each
                    // nested group and reaching 100 throws.
                    val endTag = ((tag ushr 3) shl 3) or 4
                    val subAccumulator: d6_2 = d6_2.b()
                    if (++state.d >= 100) {
                        throw j5_2(
                            "Protocol message had too many levels of nesting.  May be malicious.  " +
                                "Use setRecursionLimit() to increase the recursion depth limit."
                        )
                    }
                    var unknownFieldTag = 0
                    while (currentPosition < limit) {
                        currentPosition = readVarint32(buffer, currentPosition, state)
                        unknownFieldTag = state.a
                        if (unknownFieldTag == endTag) break
                        currentPosition = parseUnknownField(unknownFieldTag, buffer, currentPosition, limit, subAccumulator, state)
                    }
                    state.d--
                    if (currentPosition > limit || unknownFieldTag != endTag) {
                        throw j5_2("Failed to parse the message.")
                    }
                    // The nested accumulator is attached only after the end tag matched, so a
                    // failed group is never added to accumulator.
                    accumulator.c(tag, subAccumulator)
                    return currentPosition
                }

                5 -> {
                    accumulator.c(tag, readLittleEndianInt(position, buffer))
                    return position + 4
                }

                else -> throw j5_2("Protocol message contained an invalid tag (zero).")
            }
        }

        /**
         * Fast path for one-byte varints: a byte with its top bit clear is non-negative as a
         * signed Kotlin Byte, so 0x05 stores 5 in state.a and returns pos + 1. Any byte with the
         * top bit set is passed on, with the next position, to readVarint32Slow.
         */
        @JvmStatic
        fun readVarint32(buffer: ByteArray, pos: Int, state: k51): Int =
            buffer[pos].toInt().let {
                if (it >= 0) {
                    state.a = it
                    pos + 1
                } else {
                    readVarint32Slow(it, buffer, pos + 1, state)
                }
            }

        /**
         * Continues a varint whose first byte is already read, adding seven payload bits per byte
         * at shifts 7, 14, 21 and 28 and stopping at the first byte with its top bit clear. For
         * bytes 0x96 0x01 the first gives 0x16 = 22 and the second adds 1 shl 7, storing 150 and
         * returning the position after 0x01. Past the fifth byte the remaining continuation bytes
         * are skipped and only the low 32 bits kept, so a ten-byte encoding of a negative int
         * still yields that int.
         */
        @JvmStatic
        fun readVarint32Slow(
            firstByte: Int,
            data: ByteArray,
            pos: Int,
            state: k51,
        ): Int {
            // 基于第一个字节开始
            var result = firstByte and 0x7f
            var currentPos = pos

            // 检查后续字节，最多到第5个字节
            var byte = data[currentPos++].toInt()
            if (byte >= 0) {
                state.a = result or (byte shl 7)
                return currentPos
            }
            result = result or ((byte and 0x7F) shl 7)
            byte = data[currentPos++].toInt()
            if (byte >= 0) {
                state.a = result or (byte shl 14)
                return currentPos
            }
            result = result or ((byte and 0x7F) shl 14)
            byte = data[currentPos++].toInt()
            if (byte >= 0) {
                state.a = result or (byte shl 21)
                return currentPos
            }
            result = result or ((byte and 0x7F) shl 21)
            byte = data[currentPos++].toInt()
            if (byte >= 0) {
                state.a = result or (byte shl 28)
                return currentPos
            }
            result = result or ((byte and 0x7F) shl 28)

            // 跳过剩余的字节，直到遇到最后一个字节
            while (data[currentPos++] < 0) {
            }
            state.a = result
            return currentPos
        }

        /**
         * Non-packed repeated varints: the first value sits at position, its tag already read, and
         * each following tag equal to tag is followed by another value. As in readRepeatedMessage,
         * on a different tag the returned position is before that tag. With tag 0x08 and bytes 01
         * 08 02 10, it appends 1 and 2 and returns the index of 0x10.
         */
        @JvmStatic
        fun readRepeatedInt32(
            tag: Int,
            buffer: ByteArray,
            position: Int,
            limit: Int,
            accumulator: g5_2,
            state: k51
        ): Int {
            val list = accumulator as b5_2
            var newCount = readVarint32(buffer, position, state)
            list.e(state.a)
            while (newCount < limit) {
                val varint = readVarint32(buffer, newCount, state)
                if (tag != state.a) break
                newCount = readVarint32(buffer, varint, state)
                list.e(state.a)
            }
            return newCount
        }

        /**
         * 64-bit counterpart storing into state.b: a non-negative first byte is returned alone,
         * otherwise the second byte is always merged and the loop adds seven more bits per byte
         * while the last byte read has its top bit set. For 0xAC 0x02, 0x2C plus 2 shl 7 gives 300
         * and pos + 2 is returned.
         */
        @JvmStatic
        fun readVarint64(buffer: ByteArray, pos: Int, state: k51): Int {
            val first = buffer[pos].toLong()
            val next = pos + 1
            if (first >= 0L) {
                state.b = first
                return next
            }
            var position = pos + 2
            var byte = buffer[next]
            var result = first and 0x7fL or ((byte.toInt() and 0x7f).toLong() shl 7)
            var shift = 7
            while (byte < 0) {
                byte = buffer[position]
                shift += 7
                result = result or ((byte.toInt() and 0x7f).toLong() shl shift)
                position++
            }
            state.b = result
            return position
        }

        /**
         * Decodes a group into an existing value by casting valueSource to u5_2 and calling its t
         * with the range and tag; a source of another type throws ClassCastException. The call is
         * bracketed by the state.d counter with the same limit of 100, and on return state.c holds
         * currentValue.
         */
        @JvmStatic
        @Throws(j5_2::class)
        fun readGroupField(
            currentValue: Any?,
            valueSource: b6_2,
            buffer: ByteArray,
            position: Int,
            limit: Int,
            tag: Int,
            state: k51
        ): Int {
            val unsafe = valueSource as u5_2
            if (++state.d >= 100) {
                throw j5_2(
                    "Protocol message had too many levels of nesting.  May be malicious.  " +
                        "Use setRecursionLimit() to increase the recursion depth limit."
                )
            }
            val n = unsafe.t(currentValue, buffer, position, limit, tag, state)
            state.d--
            state.c = currentValue
            return n
        }

        /**
         * Reads a length-prefixed embedded message into currentValue: a one-byte length is taken
         * directly, a longer one through readVarint32Slow. The length must be non-negative and fit
         * before limit, which here is the caller's bound rather than the array size. valueSource.i
         * receives start and end = start + length, and end is returned, so the next read begins
         * right after the message.
         */
        @JvmStatic
        @Throws(j5_2::class)
        fun readMessageField(
            currentValue: Any?,
            valueSource: b6_2,
            buffer: ByteArray,
            position: Int,
            limit: Int,
            state: k51
        ): Int {
            var start = position + 1
            var length = buffer[position].toInt()
            if (length < 0) {
                start = readVarint32Slow(length, buffer, start, state)
                length = state.a
            }
            if (length < 0 || length > limit - start) {
                throw j5_2(
                    "While parsing a protocol message, the input ended unexpectedly in the middle " +
                        "of a field.  This could mean either that the input has been truncated or that an " +
                        "embedded message misreported its own length."
                )
            }
            if (++state.d >= 100) {
                throw j5_2(
                    "Protocol message had too many levels of nesting.  May be malicious.  " +
                        "Use setRecursionLimit() to increase the recursion depth limit."
                )
            }
            val end = start + length
            valueSource.i(currentValue, buffer, start, end, state)
            state.d--
            state.c = currentValue
            return end
        }

        /**
         * Eight-byte version of readLittleEndianInt; bytes 01 00 00 00 00 00 00 80 give
         * 0x8000000000000001, a negative Long.
         */
        @JvmStatic
        fun readLittleEndianLong(
            index: Int,
            buffer: ByteArray
        ): Long =
            buffer.let {
                (it[index].toLong() and 0xFF) or
                    ((it[index + 1].toLong() and 0xFF) shl 8) or
                    ((it[index + 2].toLong() and 0xFF) shl 16) or
                    ((it[index + 3].toLong() and 0xFF) shl 24) or
                    ((it[index + 4].toLong() and 0xFF) shl 32) or
                    ((it[index + 5].toLong() and 0xFF) shl 40) or
                    ((it[index + 6].toLong() and 0xFF) shl 48) or
                    ((it[index + 7].toLong() and 0xFF) shl 56)
            }

        /**
         * Composable taking trailing composer, changed and mask parameters: mask bits 2, 8 and 16
         * mark enabled, colors and iconTint as defaulted, and dirty collects change bits for each
         * argument. When the body runs, defaults are filled: enabled true, colors from q1_2.q and
         * iconTint from the value read through aa.e0_2.a. Either way the scope from composer.t(),
         * when non-null, gets a ComposeCallWrapper carrying the original arguments so the function
         * can be called again.
         */
        @JvmStatic
        fun SearchField(
            modifier: v1.p_2,
            enabled: Boolean,
            getRemoteServer: kp.a_2,
            colors: aa.e_2?,
            iconTint: Long,
            composer: i1.r_2,
            changed: Int,
            mask: Int
        ) {
            var enabled = enabled
            var colors = colors
            var iconTint = iconTint
            composer.d0(-2106996559)
            val enabledDefault = mask and 2
            var dirty = if (enabledDefault != 0) {
                changed or 48
            } else if (changed and 48 == 0) {
                (if (composer.g(enabled)) 32 else 16) or changed
            } else {
                changed
            }
            dirty = dirty or (if (composer.h(getRemoteServer)) 256 else 128)
            dirty = dirty or (if (mask and 8 == 0 && composer.f(colors)) 2048 else 1024)
            if (changed and 24576 == 0) {
                dirty = dirty or (if (mask and 16 == 0 && composer.e(iconTint)) 16384 else 8192)
            }
            // composer.S receives dirty bit 1 and whether the masked bits differ from 9362; when
            // it returns false the body is skipped and composer.V() runs instead.
            if (composer.S(dirty and 1, dirty and 9363 != 9362)) {
                composer.X()
                // When bit 1 of changed is set and composer.B() is false, defaults are not
                // recomputed and only the dirty bits for colors and iconTint are cleared.
                if (changed and 1 != 0 && !composer.B()) {
                    composer.V()
                    if (mask and 8 != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (mask and 16 != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if (mask and 8 != 0) {
                        colors = q1_2.q(composer)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (mask and 16 != 0) {
                        iconTint = (composer.j(aa.e0_2.a) as aa.c0_2).k()
                        dirty = dirty and 0xe000.inv()
                    }
                }
                composer.q()
                // Each of the following slots is created only when composer.P() returns the
                // i1.m_2.a sentinel: isSearching starts as false, the popup position provider
                // starts as a new MyPopupPositionProvider, and StateSetter instances wrap them
                // with the integers 0, 1, 2, 25 and 26.
                var cond = composer.P()
                val buffer = i1.m_2.a
                if (cond === buffer) {
                    cond = i1.b_2.x(false)
                    composer.m0(cond)
                }
                val isSearching = cond as a1<Any?>
                var cond2 = composer.P()
                if (cond2 === buffer) {
                    cond2 = i1.b_2.x(MyPopupPositionProvider())
                    composer.m0(cond2)
                }
                val positionProvider = cond2 as a1<Any?>
                var cond3 = composer.P()
                if (cond3 === buffer) {
                    cond3 = StateSetter(isSearching, 0)
                    composer.m0(cond3)
                }
                val isDpadEnterPressed = cond3 as kp.k_2
                // The modifier chain adds, in order, a handler from x0_2 around the first
                // StateSetter, the focus-package modifier around the second, and a callback handed
                // to AnchoredPopup.onRootPositioned built on positionProvider.
                val modifier2 = androidx.compose.ui.input.key.a_2.a(modifier, x0_2(1, isDpadEnterPressed))
                var cond4 = composer.P()
                if (cond4 === buffer) {
                    cond4 = StateSetter(isSearching, 1)
                    composer.m0(cond4)
                }
                val focusChangeListener = cond4 as kp.k_2
                val modifier3 = androidx.compose.ui.focus.a_2.c(modifier2, focusChangeListener)
                var cond5 = composer.P()
                if (cond5 === buffer) {
                    cond5 = StateSetter(positionProvider, 2)
                    composer.m0(cond5)
                }
                val modifier4 = AnchoredPopup.onRootPositioned(modifier3, cond5 as kp.k_2, composer, 48)
                // The icon is built only while ra.f_2.e is null and then stored there, so later
                // calls reuse it. It is assembled from eleven paths, each added to the builder
                // with its own black fill.
                var icon = ra.f_2.e
                if (icon == null) {
                    val builder = i2.e_2("Filled.QrCode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = i0_2.a
                    val black = c2.u_2.b
                    val fill = q0_2(black)
                    val path = i2.g_2()
                    path.k(3.0f, 11.0f)
                    path.h(8.0f)
                    path.n(3.0f)
                    path.g(3.0f)
                    path.n(11.0f)
                    path.d()
                    path.k(5.0f, 5.0f)
                    path.h(4.0f)
                    path.o(4.0f)
                    path.g(5.0f)
                    path.n(5.0f)
                    path.d()
                    i2.e_2.a(builder, path.a, fill)
                    val fill1 = q0_2(black)
                    val path1 = i2.g_2()
                    path1.k(3.0f, 21.0f)
                    path1.h(8.0f)
                    path1.o(-8.0f)
                    path1.g(3.0f)
                    path1.n(21.0f)
                    path1.d()
                    path1.k(5.0f, 15.0f)
                    path1.h(4.0f)
                    path1.o(4.0f)
                    path1.g(5.0f)
                    path1.n(15.0f)
                    path1.d()
                    i2.e_2.a(builder, path1.a, fill1)
                    val fill2 = q0_2(black)
                    val path2 = i2.g_2()
                    path2.k(13.0f, 3.0f)
                    path2.o(8.0f)
                    path2.h(8.0f)
                    path2.n(3.0f)
                    path2.g(13.0f)
                    path2.d()
                    path2.k(19.0f, 9.0f)
                    path2.h(-4.0f)
                    path2.n(5.0f)
                    path2.h(4.0f)
                    path2.n(9.0f)
                    path2.d()
                    i2.e_2.a(builder, path2.a, fill2)
                    val fill3 = q0_2(black)
                    val nodes = ArrayList<Any?>(32)
                    nodes.add(i2.o_2(19.0f, 19.0f))
                    nodes.add(i2.u_2(2.0f))
                    nodes.add(i2.a0_2(2.0f))
                    nodes.add(i2.u_2(-2.0f))
                    val close = i2.k_2.c
                    nodes.add(close)
                    i2.e_2.a(builder, nodes, fill3)
                    val fill4 = q0_2(black)
                    val nodes1 = ArrayList<Any?>(32)
                    nodes1.add(i2.o_2(13.0f, 13.0f))
                    nodes1.add(i2.u_2(2.0f))
                    nodes1.add(i2.a0_2(2.0f))
                    nodes1.add(i2.u_2(-2.0f))
                    nodes1.add(close)
                    i2.e_2.a(builder, nodes1, fill4)
                    val fill5 = q0_2(black)
                    val nodes2 = ArrayList<Any?>(32)
                    nodes2.add(i2.o_2(15.0f, 15.0f))
                    nodes2.add(i2.u_2(2.0f))
                    nodes2.add(i2.a0_2(2.0f))
                    nodes2.add(i2.u_2(-2.0f))
                    nodes2.add(close)
                    i2.e_2.a(builder, nodes2, fill5)
                    val fill6 = q0_2(black)
                    val nodes3 = ArrayList<Any?>(32)
                    nodes3.add(i2.o_2(13.0f, 17.0f))
                    nodes3.add(i2.u_2(2.0f))
                    nodes3.add(i2.a0_2(2.0f))
                    nodes3.add(i2.u_2(-2.0f))
                    nodes3.add(close)
                    i2.e_2.a(builder, nodes3, fill6)
                    val fill7 = q0_2(black)
                    val nodes4 = ArrayList<Any?>(32)
                    nodes4.add(i2.o_2(15.0f, 19.0f))
                    nodes4.add(i2.u_2(2.0f))
                    nodes4.add(i2.a0_2(2.0f))
                    nodes4.add(i2.u_2(-2.0f))
                    nodes4.add(close)
                    i2.e_2.a(builder, nodes4, fill7)
                    val fill8 = q0_2(black)
                    val nodes5 = ArrayList<Any?>(32)
                    nodes5.add(i2.o_2(17.0f, 17.0f))
                    nodes5.add(i2.u_2(2.0f))
                    nodes5.add(i2.a0_2(2.0f))
                    nodes5.add(i2.u_2(-2.0f))
                    nodes5.add(close)
                    i2.e_2.a(builder, nodes5, fill8)
                    val fill9 = q0_2(black)
                    val nodes6 = ArrayList<Any?>(32)
                    nodes6.add(i2.o_2(17.0f, 13.0f))
                    nodes6.add(i2.u_2(2.0f))
                    nodes6.add(i2.a0_2(2.0f))
                    nodes6.add(i2.u_2(-2.0f))
                    nodes6.add(close)
                    i2.e_2.a(builder, nodes6, fill9)
                    val fill10 = q0_2(black)
                    val nodes7 = ArrayList<Any?>(32)
                    nodes7.add(i2.o_2(19.0f, 15.0f))
                    nodes7.add(i2.u_2(2.0f))
                    nodes7.add(i2.a0_2(2.0f))
                    nodes7.add(i2.u_2(-2.0f))
                    nodes7.add(close)
                    i2.e_2.a(builder, nodes7, fill10)
                    icon = builder.b()
                    ra.f_2.e = icon
                }
                var cond6 = composer.P()
                if (cond6 === buffer) {
                    cond6 = handlers.StateSetter(isSearching, 25)
                    composer.m0(cond6)
                }
                val onQrIconPressed = cond6 as kp.a_2
                val shifted = dirty shl 12
                val popupState: p2_2<Any?> = positionProvider
                IconButtons.iconButton(
                    modifier4,
                    onQrIconPressed,
                    icon,
                    enabled,
                    false,
                    false,
                    null,
                    colors,
                    iconTint,
                    composer,
                    dirty shl 6 and 7168 or 48 or (0x1c00000 and shifted) or (shifted and 0xe000000),
                    112
                )
                // The popup branch runs only while isSearching holds true; composer.b0 gets a
                // distinct integer in each branch and is paired with composer.p(false). The search
                // URL is computed once, when its slot is new: getRemoteServer is invoked, and if
                // it returns a host whose findLocalUrl is non-null the URL is that value plus
                // "/search", so "base" becomes "base/search". Otherwise null is stored and handed
                // to TypeFasterContent.
                if (isSearching.value as Boolean) {
                    composer.b0(1413999307)
                    var cond7 = composer.P()
                    if (cond7 === buffer) {
                        val server = getRemoteServer.invoke() as RemoteServerHost?
                        var searchUrl: String? = null
                        if (server != null) {
                            val rv = server.findLocalUrl()
                            if (rv != null) {
                                searchUrl = rv + "/search"
                            }
                        }
                        cond7 = searchUrl
                        composer.m0(cond7)
                    }
                    val mPresent: String? = cond7 as String?
                    val black = c2.u_2.b
                    // The provider read here is whatever positionProvider holds on this pass;
                    // onDismiss is the StateSetter on isSearching built with 26.
                    val provider = popupState.value as MyPopupPositionProvider
                    var cond8 = composer.P()
                    if (cond8 === buffer) {
                        cond8 = handlers.StateSetter(isSearching, 26)
                        composer.m0(cond8)
                    }
                    val onDismiss = cond8 as kp.a_2
                    AnchoredPopup.show(
                        provider,
                        null,
                        black,
                        0.0f,
                        0.0f,
                        onDismiss,
                        q1.c_2.e(-794023416, TypeFasterContent(mPresent), composer),
                        composer,
                        1769856
                    )
                    composer.p(false)
                } else {
                    composer.b0(1416711249)
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ComposeCallWrapper(
                    modifier,
                    enabled,
                    getRemoteServer,
                    colors,
                    iconTint,
                    changed,
                    mask
                )
            }
        }

        /**
         * Loops over events from jm.a_2.e(this) and returns only when event.d shares a bit with
         * 0x42 and every change in event.a has b() false, h false and d true; the first change of
         * that event is returned, and any other event is skipped.
         */
        @JvmStatic
        suspend fun j0_2.awaitFirstResult(): Any? {
            while (true) {
                val event = jm.a_2.e(this) as o2.m_2
                val changes = event.a
                if (event.d and 0x42 != 0) {
                    var allDown = true
                    val size = (changes as Collection<*>).size
                    for (index in 0 until size) {
                        val change = (changes as List<*>)[index] as o2.v_2
                        if (change.b() || change.h || !change.d) {
                            allDown = false
                            break
                        }
                    }
                    if (allDown) {
                        return (changes as List<*>)[0]
                    }
                }
            }
        }

        /**
         * Matcher.find(int) resets the matcher and searches from start; a hit is wrapped with
         * input in cs.k_2, a miss gives null, and a start outside the input throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun Matcher.findMatchFrom(start: Int, input: CharSequence): cs.k_2? {
            return if (find(start)) {
                cs.k_2(this, input)
            } else {
                null
            }
        }

        /**
         * Runs f1_2 through this.a with a0.s1_2.Default, sharing a FloatRef with it, and returns
         * what it left there; if nothing is written the result is 0.0f, the FloatRef's initial
         * value.
         */
        @JvmStatic
        suspend fun t1_2.awaitFloatValue(value: Float, animationSpec: d1): Float {
            val consumed = Ref.FloatRef()
            this.a(a0.s1_2.Default, f1_2(value, animationSpec, consumed, null))
            return consumed.element
        }

        /**
         * Attaches focusState.focusRequester to the modifier first, then wraps that result through
         * androidx.compose.ui.layout.a_2.d with k3.h_2(1, focusState).
         */
        @JvmStatic
        fun v1.p_2.applyFocusState(focusState: FocusRequesterState): v1.p_2 {
            return androidx.compose.ui.layout.a_2.d(
                androidx.compose.ui.focus.a_2.b(this, focusState.focusRequester),
                k3.h_2(1, focusState)
            )
        }

        /**
         * Closes a resource after a block that may have thrown: with no primary throwable a
         * failure in close propagates; with one, the close failure is caught and handed to
         * uo.e_2.g together with the primary. A null resource does nothing.
         */
        @JvmStatic
        fun closeWithSuppressed(
            visualViewArr: Closeable?,
            visualView: Throwable?
        ) {
            if (visualViewArr != null) {
                if (visualView == null) {
                    visualViewArr.close()
                } else {
                    try {
                        visualViewArr.close()
                    } catch (th: Throwable) {
                        uo.e_2.g(visualView, th)
                    }
                }
            }
        }

        @JvmStatic
        fun areLongsEqual(longValue1: Long, longValue2: Long): Boolean {
            return longValue1 == longValue2
        }

        /**
         * Two passes over members, considering only rp.g_2 entries whose Java method equals
         * method: the first pass also requires the same name, the second accepts a different one.
         * So if A named foo and B named bar both map to method foo, A wins regardless of order;
         * null if no entry maps to method.
         */
        @JvmStatic
        fun findMatchingMember(
            members: Collection<rp.c_2>,
            method: Method
        ): rp.g_2? {
            for (member in members) {
                if (member is rp.g_2) {
                    if (member.name == method.name && member.getJavaMethod() == method) {
                        return member
                    }
                }
            }
            for (member in members) {
                if (member is rp.g_2) {
                    if (member.name != method.name && member.getJavaMethod() == method) {
                        return member
                    }
                }
            }
            return null
        }

        /**
         * yq.e_2 yields its e and f concatenated; for yq.d_2, '#', e and f are passed to wk.j_2.h;
         * any other subtype throws a3.e_2(0).
         */
        @JvmStatic
        fun toSignature(signature: v9.z_2): sq.q_2 = when (signature) {
            is yq.e_2 -> sq.q_2(signature.e + signature.f)
            is yq.d_2 -> sq.q_2(wk.j_2.h('#', signature.e, signature.f))

            else -> throw a3.e_2(0)
        }

        /**
         * Builds the 24 by 24 Filled.Check vector on first access from six path nodes and keeps it
         * in checkIconCache; later calls return that instance.
         */
        val Check: i2.f_2
            @JvmStatic get() {
                val cached = checkIconCache
                if (cached != null) {
                    return cached
                }
                val builder = i2.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = i0_2.a
                val fill = q0_2(c2.u_2.b)
                val nodes = ArrayList<Any?>(32)
                nodes.add(i2.o_2(9.0f, 16.17f))
                nodes.add(i2.n_2(4.83f, 12.0f))
                nodes.add(i2.v_2(-1.42f, 1.41f))
                nodes.add(i2.n_2(9.0f, 19.0f))
                nodes.add(i2.n_2(21.0f, 7.0f))
                nodes.add(i2.v_2(-1.41f, -1.41f))
                val icon = a0.p_2.k(nodes, i2.k_2.c, builder, nodes, fill)
                checkIconCache = icon
                return icon
            }

        /**
         * Each access calls app.edit.EditIcon.vector(); nothing is cached in this class.
         */
        val Pen: i2.f_2
            @JvmStatic get() = app.edit.EditIcon.vector()

        /**
         * Resolves this property through f2_2.c; when that yields a value, its T is cast to uo.j_2
         * and that value cast to Field?, so a non-Field value throws ClassCastException. Null from
         * f2_2.c gives null.
         */
        @JvmStatic
        fun rp.u_2.getBackingField(): Field? {
            val property = f2_2.c(this)
            if (property != null) {
                return (property.T as uo.j_2).value as Field?
            }
            return null
        }

        /**
         * Follows f2_2.a(this), then m() and b() on the results, returning null if any step is
         * null or the final Member is not a Method, such as a Constructor.
         */
        @JvmStatic
        fun rp.g_2.getJavaMethod(): Method? {
            val callable = f2_2.a(this)
            val caller = callable?.m()
            val member: Member? = if (caller != null) caller.b() else null
            return if (member is Method) member else null
        }

        /**
         * Same build-once pattern as Check, using seven path nodes and keyboardArrowDownIconCache.
         */
        val KeyboardArrowDown: i2.f_2
            @JvmStatic get() {
                val cached = keyboardArrowDownIconCache
                if (cached != null) {
                    return cached
                }
                val builder = i2.e_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = i0_2.a
                val fill = q0_2(c2.u_2.b)
                val nodes = ArrayList<Any?>(32)
                nodes.add(i2.o_2(7.41f, 8.59f))
                nodes.add(i2.n_2(12.0f, 13.17f))
                nodes.add(i2.v_2(4.59f, -4.58f))
                nodes.add(i2.n_2(18.0f, 10.0f))
                nodes.add(i2.v_2(-6.0f, 6.0f))
                nodes.add(i2.v_2(-6.0f, -6.0f))
                nodes.add(i2.v_2(1.41f, -1.41f))
                val icon = a0.p_2.k(nodes, i2.k_2.c, builder, nodes, fill)
                keyboardArrowDownIconCache = icon
                return icon
            }

        /**
         * Returns the 53-bit significand as a Long: the raw 52 fraction bits plus the implicit
         * leading bit 1 shl 52. For exponent -1023, zeros and subnormals, the fraction is shifted
         * left once instead, so both cases scale by two to the power of the exponent minus 52.
         * Example: 1.0 gives 2^52 and 1.5 gives 0x18000000000000. The argument is first checked
         * through f9.x_2.m with isNormalDouble(x).
         */
        @JvmStatic
        fun getDoubleMantissa(x: Double): Long {
            f9.x_2.m("not a normal value", isNormalDouble(x))
            val exponent = java.lang.Math.getExponent(x)
            val bits = java.lang.Double.doubleToRawLongBits(x) and 0xFFFFFFFFFFFFFL
            return if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
        }

        /**
         * Walks up from curView through parents that are Views, returning true once parentView is
         * reached by identity; curView itself equal to parentView counts. The walk stops at null
         * or the first parent that is not a View, such as the view root, giving false.
         */
        @JvmStatic
        fun isDescendantOf(parentView: LinearLayout, curView: View?): Boolean {
            var curView = curView
            while (curView != null) {
                if (curView === parentView) {
                    return true
                }
                val tmp = curView.parent
                if (tmp !is View) {
                    break
                }
                curView = tmp
            }
            return false
        }

        /**
         * Math.getExponent returns 1024 only for NaN and infinities and at most 1023 for every
         * finite value, so this is true for all finite inputs including zero and subnormals.
         */
        @JvmStatic
        fun isNormalDouble(value: Double): Boolean {
            return java.lang.Math.getExponent(value) <= 1023
        }

        /**
         * True exactly when the n0_2 has no getter, whatever its setter.
         */
        @JvmStatic
        val n0_2.isWriteOnly: Boolean
            get() = getter == null

        /** Handed on to [MediaPlaylistType] (moved out of this merged class). */
        @JvmStatic
        fun m6.m_2.isSimpleType(): Boolean = MediaPlaylistType.isSimpleType(this)

        /**
         * Values already of gk.x_2 or gk.w_2 pass through unchanged; any other value is wrapped,
         * in gk.w_2 if it implements java.io.Serializable and in gk.x_2 otherwise. Because of this
         * order, an x_2 that is also Serializable stays an x_2.
         */
        @JvmStatic
        fun toSerializableWrapper(value: gk.v_2): gk.v_2 {
            return when (value) {
                is gk.x_2 -> value
                is gk.w_2 -> value
                else -> when (value) {
                    is Serializable -> gk.w_2(value)
                    else -> gk.x_2(value)
                }
            }
        }

        @JvmStatic
        fun scanParentChain(inputConnection: InputConnection?, editorInfo: EditorInfo, textView: TextView) {
            if (inputConnection != null && editorInfo.hintText == null) {
                var curParent = textView.parent
                while (curParent is View) {
                    curParent = curParent.parent
                }
            }
        }

        /**
         * Resolves against the application context's filesDir, so every Context of the app gives
         * the same file; name "settings" maps to filesDir/datastore/settings.preferences_pb.
         * Constructing the File creates nothing on disk.
         */
        @JvmStatic
        fun getDataStoreFile(context: Context, name: String): File {
            return File(context.applicationContext.filesDir, "datastore/" + name + ".preferences_pb")
        }
    }

    /**
     * Unwraps inputBuffer.N, throwing NullPointerException when it is null, and passes to f9.x_2.o
     * a condition requiring position 0, a backing array and array offset 0 before handing both to
     * the abstract overload.
     */
    open fun decode(inputBuffer: m7.a_2): androidx.media3.common.Metadata? {
        val buffer = inputBuffer.N!!
        f9.x_2.o(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decode(inputBuffer, buffer)
    }

    /**
     * Implemented by subclasses; reached through decode(inputBuffer) with the buffer that method
     * checked.
     */
    abstract fun decode(inputBuffer: m7.a_2, buffer: ByteBuffer): androidx.media3.common.Metadata?

    open fun enqueue(request: v_2) {
        // Expands request into a list with d2_2.m, then casts this to ja.p_2, so a subclass that
        // is not one throws ClassCastException before the empty-list check, which throws
        // IllegalArgumentException. A ja.m_2 is built from both; when its k is false, hf.e_2(14,
        // continuation) goes to hb.g_2.w with the tag "EnqueueRunnable_KEEP" and values from the
        // work manager; when true, only a message listing continuation.i is written through
        // t_2.e().h.
        val requests = d2_2.m(request)
        val workManager = this as ja.p_2
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = ja.m_2(workManager, requests)
        if (!continuation.k) {
            hb.g_2.w(
                workManager.h.m,
                "EnqueueRunnable_KEEP",
                (workManager.j as rr_2).i as f9.j0_2,
                hf.e_2(14, continuation)
            )
        } else {
            t_2.e().h(ja.m_2.l_2, "Already enqueued work ids (" + TextUtils.join(", ", continuation.i) + ")")
        }
    }
}
