/*
 * Collects static helpers used across the app, all in the companion object. The largest group
 * reads fields from a Parcel. Each field starts with a header int, readHeaderSize turns that
 * header into a byte length, and the typed readers then read the value and seek to the field's
 * start plus that length. The rest covers exact integer arithmetic (gcd, checked add, saturating
 * multiply, rounding division, unsigned parsing), editor-selection slicing, and D-pad key mapping.
 * It also holds a lazily cached chevron icon and composable buttons that track change bits and
 * register restart lambdas. Finally, it builds JVM descriptors and loads a versioned built-ins
 * fragment.
 */
package app.media

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import background.JobKey
import background.TaskBuilders
import background.TaskJob
import background.TaskScope
import background.TaskStart
import billing.StoreProductDetails
import builtins.BuiltInNames
import builtins.BuiltIns
import builtinsfragment.BuiltInsFragment
import builtinsversion.BuiltInsProtocol
import builtinsversion.BuiltInsVersion
import buttons.IconTextButtonRestart
import buttons.IconTextContent
import buttons.PaddedButtonRestart
import buttons.SelectableTextButtonRestart
import channels.ProducerTask
import collection.ObjectList
import com.common.components.billing.models.InstallmentPlanDetailsData
import com.common.components.billing.models.OneTimePurchaseOfferDetailsData
import com.common.components.billing.models.PricingPhaseData
import com.common.components.billing.models.ProductDetailsData
import com.common.components.billing.models.SubscriptionOfferDetailsData
import composable.ComposableLambdas
import composeui.ComposeCompanion
import composeui.ComposeHelpers
import composeui.DpadKeyLambda
import composeui.ObservableState
import composeui.UiComposer
import content.ContentItem
import content.ContentItems
import content.SeparatorItem
import context.EmptyTaskContext
import context.TaskContext
import core.ButtonComposable
import core.UnsignedInt
import core.UnsignedLong
import density.LinearFontScaling
import density.ScreenDensity
import descriptorimpl.FunctionImpl
import descriptorimpl.GetterDecl
import descriptorimpl.NamedDecl
import descriptorimpl.ValueParam
import descriptorimpl.ValueParamImpl
import descriptors.CallableDecl
import descriptors.ClassDecl
import descriptors.ConstructorDecl
import descriptors.MemberDecl
import descriptors.ModuleDecl
import dispatch.BinaryFunction
import dispatch.Callback2
import dispatch.ClickCallback
import dispatch.ComposeFunction3
import app.core2.DpadEvent
import app.core2.DpadEventType
import app.core2.SwipeDirection
import effects.SelectableButtonContent
import effects.ThumbnailLoader
import filtering.FilterCollector
import fontscale.FontScalings
import graphics.ArgbColor
import graphics.RectShapes
import graphics.SolidColorBrush
import helpers.BoundFunctionReference
import helpers.SharedHelpers
import images.AsyncImages
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.RoundingMode
import java.util.ArrayList
import jvmtypes.JvmTypeToken
import jvmtypes.JvmTypeTokens
import app.helpers.MiscUtilsKt
import lambdas.EmptyContentRestart
import lambdas.PaddedButtonContent
import lambdas.VideoThumbnailRestart
import listview.ListView
import mapping.TypeMapper
import mappingmode.MappingModes
import modifier.EmptyModifier
import modifier.Modifier2
import names.QualifiedName
import nodes.NodeTraversal
import nodes.UiNode
import padding.ContentPadding
import padding.FixedContentPadding
import painting.ImagePainter
import protobuf.CodedStream
import protobuf.ExtensionTable
import protobuf.MessageChecks
import protobuf.ParsedMessage
import protobuf.ProtocolException
import protos.PackageProto
import resolve.DescriptorChecks
import richtext.StyledText
import richtext.TextRanges
import safeparcel.ParcelParseException
import scaling.ScaleMode
import scaling.ScaleModes
import signature.SignatureBuilder
import storage.Storage
import support.SharedSupport
import textinput.CollectorLambda
import textinput.EditorValue
import app.ui.ContentColorLocal
import theme.ThemeColors
import theme.ThemeColorsLocal
import traversal.TraversalKeys
import types.TypeChecks
import vector.CloseCommand
import vector.IconDefaults
import vector.LineToCommand
import vector.MoveToCommand
import vector.RelativeLineToCommand
import vector.VectorIcon
import vector.VectorIconBuilder
import versionio.VersionReaders

/**
 * Subclasses supply the four abstract reflective lookups. Every concrete helper lives in the
 * companion, so none of them needs an instance.
 */
abstract class MediaUtils {
    abstract fun isAvailable(type: Class<*>?): Boolean

    /**
     * Returns the accessor Method for the given field on the given type, or null when the subclass
     * finds none.
     */
    abstract fun findGetter(
        type: Class<*>?, field: Field
    ): Method?

    abstract fun getDeclaredNames(cls: Class<*>?): Array<String>?

    abstract fun getConstructor(cls: Class<*>?): Constructor<*>?

    companion object {
        // Widens the platform key code into the Long key value produced by
        // MiscUtilsKt.keyFromKeyCode.
        @JvmStatic
        fun keyEventToKeyCode(event: KeyEvent): Long {
            return MiscUtilsKt.keyFromKeyCode(event.getKeyCode())
        }

        /** Handed on to [app.media.PlayCircleIcon] (moved out of this merged class). */
        @JvmStatic
        val PlayCircleIcon: i2.f_2
            get() = app.media.PlayCircleIcon.PlayCircleIcon

        // Backing cache for ChevronRightIcon: it is null until the getter first builds the icon,
        // and later calls return the stored object. Because the field is public and mutable,
        // setting it back to null makes the next getter call rebuild the icon.
        @JvmField
        var chevronRightIcon: VectorIcon? = null

        /**
         * Create the Filled.ChevronRight icon vector.
         */
        @JvmStatic
        val ChevronRightIcon: VectorIcon
            get() {
                // Fast path: once the icon has been built, every later call returns the same
                // VectorIcon without rebuilding the path.
                if (chevronRightIcon != null) {
                    return chevronRightIcon!!
                }
                // Creates the builder for the icon named Filled.ChevronRight; the four 24.0f
                // values and the trailing arguments are passed to VectorIconBuilder as given.
                val builder = VectorIconBuilder("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)

                // Path data: M10 6 L8.59 7.41 L13.17 12 l-4.58 4.59 L10 18 l6 -6

                val fillType = IconDefaults.fillType
                // The path is filled with solid black.
                val fill = SolidColorBrush(ArgbColor.BLACK)
                // Holds the path commands in order; the initial capacity of 32 is larger than the
                // six commands added plus the close command.
                val arrayList = ArrayList<Any>(32)

                // The outline starts at the absolute point (10, 6), the top-left corner of the
                // chevron.
                val moveToCommand = MoveToCommand(10.0f, 6.0f)
                arrayList.add(moveToCommand)

                val lineTo = LineToCommand(8.59f, 7.41f)
                arrayList.add(lineTo)

                val lineTo2 = LineToCommand(13.17f, 12.0f)
                arrayList.add(lineTo2)

                // This relative step goes from (13.17, 12) by (-4.58, 4.59), which lands on (8.59,
                // 16.59), the lower inner corner.
                val relativeLineTo = RelativeLineToCommand(-4.58f, 4.59f)
                arrayList.add(relativeLineTo)

                val lineTo3 = LineToCommand(10.0f, 18.0f)
                arrayList.add(lineTo3)

                // This relative step goes from (10, 18) by (6, -6), which reaches the tip at (16,
                // 12).
                val relativeLineTo2 = RelativeLineToCommand(6.0f, -6.0f)
                arrayList.add(relativeLineTo2)

                // Adds the close command, which joins the tip back to the start point (10, 6), and
                // builds the icon from the command list and the fill.
                val icon = SharedHelpers.closeAndBuild(arrayList, CloseCommand.instance, builder, arrayList, fill)
                // Stores the new icon so later getter calls take the fast path above.
                chevronRightIcon = icon
                return icon
            }

        @JvmField
        var cachedIconF: VectorIcon? = null

        @JvmField
        var cachedIconM: VectorIcon? = null

        @JvmField
        var cachedIconO: VectorIcon? = null

        @JvmField
        var cachedIconP: VectorIcon? = null

        @JvmField
        var cachedIconZ: VectorIcon? = null

        /** Handed on to [StoragePermissions] (moved out of this merged class). */
        @JvmStatic
        fun getStoragePermissions(): List<String> = StoragePermissions.getStoragePermissions()

        // Using min and max of the selection means a backwards selection still slices in ascending
        // order: a selection from 7 back to 3 yields characters 3 to 7. A collapsed selection
        // yields an empty result.
        @JvmStatic
        fun getSelectedText(value: EditorValue): StyledText {
            val text = value.text
            val selection = value.selection
            val s = text.subSequence(
                TextRanges.min(selection),
                TextRanges.max(selection)
            )
            return s
        }

        // Starts at the selection's later end and takes at most maxChars characters, clamped to
        // the text length. For example, with 10 characters, a selection ending at 8 and maxChars
        // 5, the slice is 8 to 10, which is 2 characters.
        @JvmStatic
        fun getTextAfterSelection(value: EditorValue, maxChars: Int): StyledText {
            val text = value.text
            val selection = value.selection
            val s = text.subSequence(
                TextRanges.max(selection),
                Math.min(TextRanges.max(selection) + maxChars, value.text.text.length)
            )
            return s
        }

        // Ends at the selection's earlier end and reaches back at most maxChars characters, never
        // before index 0. For example, a selection starting at 3 with maxChars 5 gives the slice 0
        // to 3.
        @JvmStatic
        fun getTextBeforeSelection(value: EditorValue, maxChars: Int): StyledText {
            val text = value.text
            val selection = value.selection
            val s = text.subSequence(
                Math.max(0, TextRanges.min(selection) - maxChars),
                TextRanges.min(selection)
            )
            return s
        }

        // Maps ACTION_DOWN to 2 and ACTION_UP to 1. Every other action, such as ACTION_MULTIPLE,
        // maps to 0.
        @JvmStatic
        fun getKeyActionType(event: KeyEvent): Int {
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        /**
         * Appends [other] to [modifier] when [condition] is true.
         *
         * @param condition Whether [other] is applied
         * @param other The modifier to apply conditionally
         */
        @JvmStatic
        fun selectModifier(modifier: Modifier2, condition: Boolean, other: Modifier2): Modifier2 {
            // The receiver is always extended with then. When the condition is false,
            // EmptyModifier is appended instead of other, so callers always get a chained modifier
            // back.
            return modifier.then(if (!condition) EmptyModifier.instance else other)
        }

        // Meant to run after all fields of an object are read, with the end returned by
        // readObjectHeader. Any mismatch throws, whether the position stopped short of end or went
        // past it.
        @JvmStatic
        fun checkNoOverread(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw ParcelParseException("Overread allowed size end=$end", parcel)
            }
        }

        // True only when every bit set in source is also set in the event's source. For example, a
        // mask with two bits needs both bits present, and a source of 0 always matches.
        @JvmStatic
        fun hasSource(event: MotionEvent, source: Int): Boolean {
            val s = (event.source and source) == source
            return s
        }

        /**
         * Maps an Android key code to a [SwipeDirection].
         */
        @JvmStatic
        fun mapKeyCodeToDirection(keyCode: Int): SwipeDirection = app.core2.DpadKeys.mapKeyCodeToDirection(keyCode)

        /**
         * Converts an Android [KeyEvent] to a [DpadEvent].
         *
         * @return [DpadEvent] with action type (Down/Up/Unknown) and direction
         */
        @JvmStatic
        fun toDpadKeyEvent(event: KeyEvent): DpadEvent = app.core2.DpadKeys.toDpadKeyEvent(event)

        /**
         * Adds a key event handler to this [Modifier2] that passes D-pad events to [onDpadEvent].
         */
        @JvmStatic
        fun Modifier2.onDpadEvent(onDpadEvent: Callback2): Modifier2 {
            // The receiver and a DpadKeyLambda built around the callback are handed to a_2.b. The
            // modifier that call returns is the result.
            return androidx.compose.ui.input.key.a_2.b(this, DpadKeyLambda(2, onDpadEvent))
        }

        /**
         * Binary GCD; both arguments must be non-negative.
         */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Binary GCD traced for (12, 18): 12 has two trailing zeros and becomes 3, and 18 has
            // one and becomes 9. In the loop, delta is -6, b becomes 3 and a becomes 6 shifted to
            // 3, so the loop ends. Shifting 3 left by min(2, 1) gives 6.
            var a = a
            var b = b
            SharedSupport.checkNonNegative(a, "a")
            SharedSupport.checkNonNegative(b, "b")
            // A zero argument returns the other one unchanged, so gcd(0, b) is b and gcd(0, 0) is
            // 0. This early return also keeps numberOfTrailingZeros from ever seeing 0.
            if (a == 0L) {
                return b
            } else if (b == 0L) {
                return a
            }
            val aTwos: Int = java.lang.Long.numberOfTrailingZeros(a)
            a = a shr aTwos // divide out all 2s
            val bTwos: Int = java.lang.Long.numberOfTrailingZeros(b)
            b = b shr bTwos // divide out all 2s
            while (a != b) { // both a, b are odd
                val delta = a - b
                // Shifting delta right by 63 gives all ones when delta is negative and 0
                // otherwise, so the mask picks delta or 0 without a branch.
                val minDeltaOrZero = delta and (delta shr (Long.SIZE_BITS - 1)) // equivalent to minOf(0, delta)
                // Subtracting the mask twice turns a negative delta into its absolute value. For
                // example, delta -6 gives -6 + 6 + 6 = 6.
                val absDelta = delta - minDeltaOrZero - minDeltaOrZero
                b += minDeltaOrZero // b becomes the smaller value
                // Both values are odd inside the loop, so absDelta is even and non-zero, and at
                // least one factor of two is shifted out each pass.
                a = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta) // divide out all 2s
            }
            // Shifting by the smaller trailing-zero count restores the power of two the inputs had
            // in common.
            return a shl Math.min(aTwos, bTwos) // restore common factors of 2
        }

        // Throws unless end equals size; the message shows end in both decimal and hex.
        @JvmStatic
        fun enforceSize(parcel: Parcel, end: Int, size: Int) {
            if (end == size) {
                return
            }
            val expected = Integer.toHexString(end)
            val message = "Expected size $size got $end (0x$expected)"
            throw ParcelParseException(message, parcel)
        }

        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            // Whatever readHeaderSize consumes comes before start is taken, so start is the first
            // byte of the object's body. The size is read before the id check, so for a bad header
            // the position has already moved when the exception is thrown.
            val headerPosition = parcel.readInt()
            val size = readHeaderSize(parcel, headerPosition)
            val start = parcel.dataPosition()

            // The object header id is 0x4f45
            if (headerPosition.toChar() != '\u4f45') {
                val e = Integer.toHexString(headerPosition)
                val expected = "Expected object header. Got 0x$e"
                throw ParcelParseException(expected, parcel)
            }

            // For example, a body starting at 100 with size 40 ends at 140, which must not exceed
            // dataSize. The end < start test rejects a negative size, which can come from the
            // extended size int.
            val end = size + start
            if (end < start || end > parcel.dataSize()) {
                throw ParcelParseException("Size read is invalid start=$start end=$end", parcel)
            }
            // The returned end is the value checkNoOverread later compares against once all fields
            // are read.
            return end
        }

        // Used by the fixed-width readers: the declared size must equal exactly 4 or 8 bytes, or a
        // ParcelParseException reports both values.
        @JvmStatic
        fun validateSize(parcel: Parcel, sizePosition: Int, expectedSize: Int) {
            val size = readHeaderSize(parcel, sizePosition)
            if (size == expectedSize) {
                return
            }
            val expected = Integer.toHexString(size)
            val message = "Expected size " + expectedSize + " got " + size + " (0x" + expected + ")"
            throw ParcelParseException(message, parcel)
        }

        // When the header's upper 16 bits are all ones, the real size follows as a separate int.
        // Otherwise the upper 16 bits, read unsigned, are the size. For example, 0x00080003 gives
        // 8, while 0xFFFF0003 reads the next int.
        @JvmStatic
        fun readHeaderSize(parcel: Parcel, headerPosition: Int): Int {
            if ((headerPosition and 65535.inv()) != -65536) {
                return (headerPosition shr 16).toChar().code
            } else {
                // The size follows the header in the parcel.
                return parcel.readInt()
            }
        }

        // This is the pattern every variable-length reader follows. A length of 0 returns null
        // without moving past the field. Otherwise the value is read and the position is set to
        // start plus length, so any bytes the read did not consume are skipped. A negative count
        // gives an empty list.
        @JvmStatic
        fun readIntegerList(parcel: Parcel, position: Int): ArrayList<Int>? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val list: ArrayList<Int> = ArrayList<Int>()
            val count = parcel.readInt()
            for (i in 0..<count) {
                list.add(Integer.valueOf(parcel.readInt()))
            }
            parcel.setDataPosition(start + length)
            return list
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, position: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            // The creator decides how many bytes it reads; the seek that follows puts the position
            // at the field's end regardless.
            val parcelable: Parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(start + length)
            return parcelable
        }

        // Same header, null and seek pattern as readIntegerList, with the body read by
        // Parcel.readBundle.
        @JvmStatic
        fun readBundle(parcel: Parcel, position: Int): Bundle? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(start + length)
            return bundle
        }

        // Requires a 4-byte field; any non-zero int reads as true.
        @JvmStatic
        fun readBoolean(parcel: Parcel, position: Int): Boolean {
            validateSize(parcel, position, 4)
            return parcel.readInt() != 0
        }

        // A zero-length field gives null; otherwise createByteArray reads the array and the
        // position moves to the field's end.
        @JvmStatic
        fun readByteArray(parcel: Parcel, position: Int): ByteArray? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val array = parcel.createByteArray()
            parcel.setDataPosition(start + length)
            return array
        }

        // Reads a strong binder using the same null-on-zero-length and seek-to-end pattern.
        @JvmStatic
        fun readIBinder(parcel: Parcel, position: Int): IBinder? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(start + length)
            return binder
        }

        // No seek follows, because validateSize has already proved the field is exactly the 4
        // bytes readInt consumes.
        @JvmStatic
        fun readInt(parcel: Parcel, position: Int): Int {
            validateSize(parcel, position, 4)
            return parcel.readInt()
        }

        // Same as readInt but for an 8-byte field read with readLong.
        @JvmStatic
        fun readLong(parcel: Parcel, position: Int): Long {
            validateSize(parcel, position, 8)
            return parcel.readLong()
        }

        // Null can come from two places: a zero-length field, or a null string stored in the
        // parcel.
        @JvmStatic
        fun readString(parcel: Parcel, position: Int): String? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val str = parcel.readString() // may be null
            parcel.setDataPosition(start + length)
            return str
        }

        // Reads a String array with the zero-length null and seek-to-end pattern.
        @JvmStatic
        fun readStringArray(parcel: Parcel, position: Int): Array<String>? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val array = parcel.createStringArray()
            parcel.setDataPosition(start + length)
            return array
        }

        // As with readString, the result may be null either from a zero length or from the
        // parcel's own encoding.
        @JvmStatic
        fun readStringArrayList(parcel: Parcel, position: Int): ArrayList<String>? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val c = parcel.createStringArrayList() // may be null
            parcel.setDataPosition(start + length)
            return c
        }

        // The creator builds each element; the position is then set to the field's end whatever
        // the array consumed.
        @JvmStatic
        fun <T> readTypedArray(
            parcel: Parcel,
            position: Int,
            creator: Parcelable.Creator<T>
        ): Array<T>? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(start + length)
            return array
        }

        // Typed list version of readTypedArray, with the same null cases as readStringArrayList.
        @JvmStatic
        fun <T : Parcelable?> readTypedArrayList(
            parcel: Parcel,
            position: Int,
            creator: Parcelable.Creator<T>
        ): ArrayList<T>? {
            val length = readHeaderSize(parcel, position)
            val start = parcel.dataPosition()
            if (length == 0) {
                return null
            }
            val c = parcel.createTypedArrayList<T>(creator) // may be null
            parcel.setDataPosition(start + length)
            return c
        }

        // Copies the reader in chunks of 8192 characters until read returns -1; a read of 0
        // characters just loops again. The reader is not closed here, so the caller keeps
        // ownership of it.
        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(1024 * 8)
            var count = reader.read(buffer)
            while (count >= 0) {
                writer.write(buffer, 0, count)
                count = reader.read(buffer)
            }
            return writer.toString()
        }

        // Moves past a field without interpreting it, using the same size readHeaderSize gives the
        // typed readers. For the extended form, the size int itself is consumed first.
        @JvmStatic
        fun skipUnknownField(parcel: Parcel, position: Int) {
            val childStartPosition = readHeaderSize(parcel, position)
            parcel.setDataPosition(parcel.dataPosition() + childStartPosition)
        }

        // Overflow is only possible when a and b share a sign and the result's sign differs from
        // a's. For example, Long.MAX_VALUE + 1 has (a xor b) non-negative and (a xor result)
        // negative, so it throws.
        @JvmStatic
        fun checkedAdd2(a: Long, b: Long): Long {
            val result = a + b
            if (!(((a xor b) < 0L) or ((a xor result) >= 0L))) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        /**
         * Multiplies [a] and [b], returning Long.MAX_VALUE or Long.MIN_VALUE on overflow.
         */
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            val leadingZerosA = java.lang.Long.numberOfLeadingZeros(a)
            val sumA = java.lang.Long.numberOfLeadingZeros(a.inv()) + leadingZerosA
            val sumAB = java.lang.Long.numberOfLeadingZeros(b) + sumA
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(b.inv()) + sumAB
            if (leadingZeros > 65) {
                return a * b
            }
            // Saturated value with the sign of the product
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // Below 64 the product always overflows. For example, 2^32 times 2^32 gives 31 + 0 +
            // 31 + 0 = 62 and returns MAX_VALUE. Between 64 and 65 the product is formed and
            // checked by dividing back. A negative a times MIN_VALUE saturates without
            // multiplying.
            if (!((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
                val result = a * b
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        // Converts store product details into the app's data model by calling
        // ProductDetailsData.fromProductDetails on this receiver.
        @JvmStatic
        fun StoreProductDetails.toProductDetailsData(): ProductDetailsData = ProductDetailsData.fromProductDetails(this)

        // NaN and both infinities return fixed strings before any arithmetic. Otherwise the value
        // is scaled by 10, truncated, and bumped up when the dropped fraction is at least 0.5. For
        // example, 2.345 becomes 23.45, then 23, then 2.3, while 2.36 becomes 24 and 2.4.
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            // Always 1 here, so factor is 10 and the text keeps one decimal place.
            val decimals = Math.max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            // Round half up at the last kept decimal
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            if (decimals > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        /**
         * Parses a decimal unsigned 32-bit value, or returns null when it is malformed or overflows.
         */
        @JvmStatic
        fun parseUnsignedInt(value: String): UnsignedInt? {
            MiscUtilsKt.checkRadix(10)
            val length = value.length
            if (length != 0) {
                var result = 0
                val first = value[0]
                var index: Int
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                } else {
                    index = 0
                }
                var limitBeforeMultiply = 119304647
                while (index < length) {
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    // Flipping the sign bit turns the signed Integer.compare into an unsigned
                    // comparison, so values above Int.MAX_VALUE still compare correctly.
                    val flipped = result xor Int.MIN_VALUE
                    if (Integer.compare(flipped, limitBeforeMultiply xor Int.MIN_VALUE) > 0) {
                        if (limitBeforeMultiply != 119304647) {
                            return null
                        }
                        // The fallback limit is 4294967295 / 10 = 429496729. If result is above
                        // it, multiplying by 10 would overflow, so null is returned.
                        limitBeforeMultiply = ((-1L and 0xffffffffL) / (0xffffffffL and 10L)).toInt()
                        if (Integer.compare(flipped, limitBeforeMultiply xor Int.MIN_VALUE) > 0) {
                            return null
                        }
                    }
                    val shifted = result * 10
                    result = digit + shifted
                    // Adding the digit can still wrap past the maximum. After 429496729, the digit
                    // 5 gives 4294967295, which is kept, while the digit 6 wraps to 0, which is
                    // below 4294967290, so null is returned.
                    if (Integer.compare(result xor Int.MIN_VALUE, shifted xor Int.MIN_VALUE) < 0) {
                        return null
                    }
                    index++
                }
                return UnsignedInt(result)
            }
            return null
        }

        /**
         * Parses a decimal unsigned 64-bit value, or returns null when it is malformed or overflows.
         */
        @JvmStatic
        fun parseUnsignedLong(value: String): UnsignedLong? {
            MiscUtilsKt.checkRadix(10)
            val length = value.length
            if (length != 0) {
                val first = value[0]
                var index: Int
                if (first < '0') {
                    if (length == 1 || first != '+') {
                        return null
                    }
                    index = 1
                } else {
                    index = 0
                }
                val radix = 10L
                var result = 0L
                var limitBeforeMultiply = 512409557603043100L
                while (index < length) {
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    val flipped = result xor Long.MIN_VALUE
                    if (java.lang.Long.compare(flipped, limitBeforeMultiply xor Long.MIN_VALUE) > 0) {
                        if (limitBeforeMultiply != 512409557603043100L) {
                            return null
                        }
                        if (radix < 0L) {
                            if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) {
                                limitBeforeMultiply = 0L
                            } else {
                                limitBeforeMultiply = 1L
                            }
                        } else {
                            // Computes the unsigned maximum divided by 10. Long.MAX_VALUE / 10
                            // doubled is 1844674407370955160, and the leftover 2^64 - 1 -
                            // 18446744073709551600 = 15 is at least 10, so one is added, giving
                            // 1844674407370955161.
                            val quotient = (Long.MAX_VALUE / radix) shl 1
                            limitBeforeMultiply = quotient +
                                (if (((-1L - quotient * radix) xor Long.MIN_VALUE) >= (radix xor Long.MIN_VALUE)) 1 else 0)
                        }
                        if (java.lang.Long.compare(flipped, limitBeforeMultiply xor Long.MIN_VALUE) > 0) {
                            return null
                        }
                    }
                    val shifted = result * radix
                    // The digit is masked to its unsigned value before being added, and the
                    // unsigned compare that follows catches wraparound, so 18446744073709551616
                    // returns null.
                    result = (digit.toLong() and 0xffffffffL) + shifted
                    if (java.lang.Long.compare(result xor Long.MIN_VALUE, shifted xor Long.MIN_VALUE) < 0) {
                        return null
                    }
                    index++
                }
                return UnsignedLong(result)
            }
            return null
        }

        // Uses the display's density and the configured font scale. A non-linear scaling from
        // FontScalings is used when one exists for that scale, and a LinearFontScaling otherwise.
        @JvmStatic
        fun createDensity(context: Context): ScreenDensity {
            val fontScale = context.resources.configuration.fontScale
            return ScreenDensity(
                context.resources.displayMetrics.density,
                fontScale,
                FontScalings.forScale(fontScale) ?: LinearFontScaling(fontScale)
            )
        }

        // Emits no content of its own. It opens and closes a restart group and registers a lambda
        // that calls it again with the same text and changed bits. That registration happens even
        // when the body is skipped.
        @JvmStatic
        fun EmptyTextContent(text: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(26707505)
            val skipFlag = changed and 1
            if (!composer.shouldExecute(skipFlag, skipFlag != 0)) {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = EmptyContentRestart(text, changed, 16)
            }
        }

        @JvmStatic
        fun VideoThumbnail(
            videoFile: File,
            modifier: Modifier2?,
            contentScale: ScaleMode?,
            placeholderRes: Int?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1807285670)
            // Marks videoFile as changed or unchanged according to changedInstance, and ors in
            // fixed bits for the slots that follow it.
            val dirty = changed or (if (composer.changedInstance(videoFile)) 4 else 2) or 0x180
            val scale: ScaleMode?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // rememberedValue reads slots in sequence, so the scope, bitmap state and loader
                // reads must stay in this order on every composition. The empty sentinel marks the
                // first run, when each value is created and stored.
                var scopeValue = composer.rememberedValue()
                val empty = ComposeCompanion.empty
                if (scopeValue === empty) {
                    scopeValue = ComposeHelpers.createCompositionScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as TaskScope
                var stateValue = composer.rememberedValue()
                var errorPainter: ImagePainter? = null
                if (stateValue === empty) {
                    stateValue = ComposeHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(stateValue)
                }
                val bitmapState = stateValue as ObservableState
                // The loader is rebuilt whenever the scope, the context or the file instance
                // changes, so a new file starts a fresh load.
                val invalid = composer.changedInstance(scope) or composer.changedInstance(context) or
                    composer.changedInstance(videoFile)
                var effectValue = composer.rememberedValue()
                if (invalid || effectValue === empty) {
                    val loader = ThumbnailLoader(scope, context, videoFile, bitmapState, null, 7)
                    composer.updateRememberedValue(loader)
                    effectValue = loader
                }
                val effect = effectValue as BinaryFunction
                // The effect is keyed on Unit; the loader it runs is expected to write its Bitmap
                // into bitmapState.
                ComposeHelpers.launchedEffect(composer, Unit, effect)
                // Reading the state here ties this composition to the bitmap, so it shows the
                // placeholder until a bitmap is present.
                val bitmap = bitmapState.value as Bitmap?
                val placeholder: ImagePainter?
                if (placeholderRes != null) {
                    // Each branch opens a replace group with its own key, so the group structure
                    // still matches when placeholderRes switches between null and non-null.
                    composer.startReplaceGroup(-1634713799)
                    placeholder = com.google.ads.interactivemedia.v3.impl.u_2.s(placeholderRes, composer, 6)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(863515651)
                    composer.endGroup(false)
                    placeholder = null
                }
                // The same resource also supplies the error painter. Both branches share the
                // endGroup that follows them.
                if (placeholderRes != null) {
                    composer.startReplaceGroup(-1634711015)
                    errorPainter = com.google.ads.interactivemedia.v3.impl.u_2.s(placeholderRes, composer, 6)
                } else {
                    composer.startReplaceGroup(863601955)
                }
                composer.endGroup(false)
                // Paints the theme's background color behind the image in a rectangle shape, then
                // chains d_2.c onto the modifier.
                val imageModifier = androidx.compose.foundation.a_2.b(
                    modifier,
                    (composer.consume(ThemeColorsLocal.local) as ThemeColors).backgroundColor(),
                    RectShapes.rectangle
                ).then(androidx.compose.foundation.layout.d_2.c)
                val defaultScale = ScaleModes.defaultMode
                AsyncImages.asyncImage(
                    bitmap, null, imageModifier, placeholder, errorPainter, null, defaultScale, null,
                    composer, 48, 6, 31712
                )
                // The restart lambda receives this default scale after drawing, not the
                // contentScale argument.
                scale = defaultScale
            } else {
                composer.skipToGroupEnd()
                scale = contentScale
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = VideoThumbnailRestart(videoFile, modifier, scale, placeholderRes, changed, 8)
            }
        }

        // Bits in defaults mark parameters left at their defaults: 1 is modifier, 2 is selected,
        // 0x10 is contentColor and 0x80 is icon. For each parameter, dirty gets a higher bit when
        // the composer reports a change and a lower one when it does not, unless the caller's
        // changed bits already decide it.
        @JvmStatic
        fun SelectableTextButton(
            modifier: Modifier2?,
            selected: Boolean,
            onClick: ClickCallback,
            contentPadding: ContentPadding?,
            contentColor: Long,
            text: String,
            enabled: Boolean,
            icon: BinaryFunction?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1935730686)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val selectedDefault = defaults and 2
            if (selectedDefault != 0) {
                dirty = dirty or 0x30
            } else {
                dirty = dirty or (if (composer.changedBoolean(selected)) 32 else 16)
            }
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128) or 0x400
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changedLong(contentColor)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(text)) 131072 else 65536)
            }
            var dirtyAll = 0x180000 or dirty
            val iconDefault = defaults and 0x80
            var currentIcon = icon
            if (iconDefault != 0) {
                dirtyAll = 0xd80000 or dirty
            } else if ((0xc00000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(icon)) 8388608 else 4194304)
            }
            var isSelected = selected
            var color = contentColor
            var isEnabled = enabled
            var padding = contentPadding
            // Skips the body only when the masked dirty bits show that no parameter changed.
            if (composer.shouldExecute(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
                composer.startDefaults()
                val flags: Int
                // When the caller forced recomposition and defaults are still valid, the stored
                // values stand. Otherwise defaults are applied.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = if ((defaults and 0x10) != 0) dirtyAll and 0xfc00.inv() else dirtyAll and 0x1c00.inv()
                } else {
                    currentModifier = if (modifierDefault != 0) EmptyModifier.instance else currentModifier
                    if (selectedDefault != 0) {
                        isSelected = false
                    }
                    val vertical = 8f
                    val horizontal = 12f
                    val defaultPadding = FixedContentPadding(horizontal, vertical, horizontal, vertical)
                    var defaultFlags = dirtyAll and 0x1c00.inv()
                    if ((defaults and 0x10) != 0) {
                        color = (composer.consume(ContentColorLocal.local) as ArgbColor).value
                        defaultFlags = dirtyAll and 0xfc00.inv()
                    }
                    if (iconDefault != 0) {
                        currentIcon = null
                    }
                    // In this branch, enabled and padding are always replaced, whatever the caller
                    // passed: enabled becomes true and padding becomes 12 horizontal by 8
                    // vertical.
                    isEnabled = true
                    padding = defaultPadding
                    flags = defaultFlags
                }
                composer.endDefaults()
                // The button color comes from the theme. The content lambda captures the resolved
                // padding, text and icon, and the flags are narrowed to the slots the button call
                // expects.
                ButtonComposable.button(
                    currentModifier, isSelected, onClick, null, null, 0.0f, 0.0f, 0.0f, isEnabled, 0.0f,
                    0L, 0L, null, 0L, 0L, 0L, 0L,
                    (composer.consume(ThemeColorsLocal.local) as ThemeColors).buttonColor(), color,
                    ComposableLambdas.composableLambda(
                        -977851351,
                        SelectableButtonContent(padding, text, currentIcon, 15),
                        composer
                    ),
                    composer,
                    (flags and 0x3fe) or 0x6000000, (flags shl 15) and 0x70000000, 6, 261880
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart lambda captures the resolved values, not the raw arguments, so a restart
            // reuses what was last drawn.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = SelectableTextButtonRestart(
                    currentModifier, isSelected, onClick, padding, color, text, isEnabled, currentIcon, changed, defaults
                )
            }
        }

        // Bits in defaults here are 1 for modifier, 4 for padding, 0x10 for selected, 0x40 for
        // contentColor and 0x80 for textColor, which falls back to ArgbColor.UNSET. Drawing is
        // delegated to PaddedButton.
        @JvmStatic
        fun IconTextButton(
            modifier: Modifier2?,
            onClick: ClickCallback,
            contentPadding: ContentPadding?,
            text: String,
            selected: Boolean,
            icon: VectorIcon?,
            contentColor: Long,
            textColor: Long,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(438405238)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            var padding = contentPadding
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(text)) 2048 else 1024)
            }
            val selectedDefault = defaults and 0x10
            if (selectedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(icon)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changedLong(contentColor)) 1048576 else 524288)
            }
            val textColorDefault = defaults and 0x80
            if (textColorDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedLong(textColor)) 8388608 else 4194304)
            }
            var isSelected = selected
            var color = contentColor
            var currentTextColor = textColor
            if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = EmptyModifier.instance
                    }
                    if ((defaults and 4) != 0) {
                        val vertical = 8f
                        val horizontal = 12f
                        padding = FixedContentPadding(horizontal, vertical, horizontal, vertical)
                        dirty = dirty and 0x380.inv()
                    }
                    if (selectedDefault != 0) {
                        isSelected = false
                    }
                    if ((defaults and 0x40) != 0) {
                        color = (composer.consume(ContentColorLocal.local) as ArgbColor).value
                        dirty = dirty and 0x380000.inv()
                    }
                    if (textColorDefault != 0) {
                        currentTextColor = ArgbColor.UNSET
                    }
                }
                composer.endDefaults()
                // enabled is passed as false, but defaults 8 marks it as defaulted, so
                // PaddedButton sets it to true when it applies defaults. The shift by 3 moves the
                // contentColor bits from 0x380000 to PaddedButton's 0x70000 slot, and 0x180000
                // fills its content slot.
                PaddedButton(
                    currentModifier, onClick, padding, false, isSelected, color,
                    ComposableLambdas.composableLambda(-63133645, IconTextContent(text, currentTextColor, icon), composer),
                    composer,
                    (dirty and 0xe) or 0x180000 or (dirty and 0x70) or (dirty and 0x380) or (0xe000 and dirty) or
                        ((dirty shr 3) and 0x70000),
                    8
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = IconTextButtonRestart(
                    currentModifier, onClick, padding, text, isSelected, icon, color, currentTextColor, changed, defaults
                )
            }
        }

        // Bits in defaults are 1 for modifier, 4 for padding, 8 for enabled, 0x10 for selected and
        // 0x20 for contentColor. Defaults are padding 12 by 8, enabled true, selected false, and
        // the ambient content color.
        @JvmStatic
        fun PaddedButton(
            modifier: Modifier2?,
            onClick: ClickCallback,
            contentPadding: ContentPadding?,
            enabled: Boolean,
            selected: Boolean,
            contentColor: Long,
            content: ComposeFunction3,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1825615040)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            var padding = contentPadding
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(contentPadding)) 256 else 128)
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 2048 else 1024)
            }
            val selectedDefault = defaults and 0x10
            if (selectedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(selected)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changedLong(contentColor)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            var isEnabled = enabled
            var isSelected = selected
            var color = contentColor
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = EmptyModifier.instance
                    }
                    if ((defaults and 4) != 0) {
                        val vertical = 8f
                        val horizontal = 12f
                        padding = FixedContentPadding(horizontal, vertical, horizontal, vertical)
                        dirty = dirty and 0x380.inv()
                    }
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if (selectedDefault != 0) {
                        isSelected = false
                    }
                    if ((defaults and 0x20) != 0) {
                        color = (composer.consume(ContentColorLocal.local) as ArgbColor).value
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composer.endDefaults()
                // The shifts move each parameter's change bits to the slot the button call uses.
                // For example, onClick's 0x70 moved left by 3 becomes 0x380, the slot of the
                // button's third parameter.
                ButtonComposable.button(
                    currentModifier, isSelected, onClick, null, null, 0.0f, 0.0f, 0.0f, isEnabled, 0.0f,
                    0L, 0L, null, 0L, 0L, 0L, 0L,
                    (composer.consume(ThemeColorsLocal.local) as ThemeColors).buttonColor(), color,
                    ComposableLambdas.composableLambda(596633209, PaddedButtonContent(20, padding, content), composer),
                    composer,
                    (dirty and 0xe) or ((dirty shr 9) and 0x70) or ((dirty shl 3) and 0x380) or
                        ((dirty shl 15) and 0xe000000),
                    (dirty shl 12) and 0x70000000, 6, 261880
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PaddedButtonRestart(
                    currentModifier, onClick, padding, isEnabled, isSelected, color, content, changed, defaults
                )
            }
        }

        // Bit 1 of defaults replaces context with the empty context. Bit 2 makes the channel
        // capacity 0; without it the capacity is Int.MAX_VALUE.
        @JvmStatic
        fun launchProducer(scope: TaskScope, context: TaskContext?, block: BinaryFunction, defaults: Int): ProducerTask {
            val baseContext = if ((defaults and 1) != 0) EmptyTaskContext.instance else context
            val capacity = if ((defaults and 2) != 0) 0 else Int.MAX_VALUE
            val start = TaskStart.DEFAULT
            val newContext = TaskBuilders.newContext(scope, baseContext)
            val channel = SharedSupport.createChannel(capacity, 6, null)
            val producer = ProducerTask(newContext, channel, false, true)
            // The parent job is looked up from the new context and attached before startWith, so
            // the link already exists when block begins.
            producer.attachParent(newContext.get(JobKey.instance) as TaskJob?)
            producer.startWith(start, producer, block)
            return producer
        }

        // Walks the node tree once, so the collector gathers every item and every filter. It then
        // builds a list in which separators never lead, repeat or trail, and non-separator items
        // must pass all filters.
        @JvmStatic
        fun collectItems(node: UiNode): ContentItems {
            val collector = FilterCollector()
            val addFilter = BoundFunctionReference(
                1, collector, FilterCollector::class.java, "addFilter",
                "addFilter\$foundation_release(Lkotlin/jvm/functions/Function1;)V", 0, 5
            )
            val collect = CollectorLambda(22, collector)
            val visitor = CollectorLambda(23, collect, addFilter)
            NodeTraversal.traverse(node, TraversalKeys.key, visitor)
            val items = ObjectList()
            val source = collector.items
            val content = source.content
            val size = source.size
            var atStart = true
            var lastAdded: ContentItem? = null
            val separator = SeparatorItem.instance
            var index = 0
            while (index < size) {
                val item = content[index] as ContentItem
                // Leading separators and consecutive separators are skipped
                if (!atStart || item !== separator) {
                    // lastAdded only moves on accepted items. So in the sequence separator,
                    // rejected item, separator, the second separator is still treated as a repeat
                    // and skipped.
                    if (item !== separator || lastAdded !== separator) {
                        var accepted = true
                        // Separators are never passed to the filters. Only the skip rules above
                        // govern them.
                        if (item !== separator) {
                            val filters = collector.filters
                            val filterContent = filters.content
                            val filterCount = filters.size
                            for (filterIndex in 0 until filterCount) {
                                if (!((filterContent[filterIndex] as Callback2).invoke(item) as Boolean)) {
                                    accepted = false
                                    break
                                }
                            }
                        }
                        if (accepted) {
                            items.add(item)
                            lastAdded = item
                        }
                    }
                    atStart = false
                }
                index++
            }
            // A trailing separator is dropped
            if ((if (!items.isEmpty()) items.content[items.size - 1] else null) as ContentItem? === separator) {
                items.removeAt(items.size - 1)
            }
            // The ListView is created once and stored on the list, so later reads of listView
            // return the same wrapper.
            var listView = items.listView
            if (listView == null) {
                listView = ListView(1, items)
                items.listView = listView
            }
            return ContentItems(listView)
        }

        // Bit 1 of defaults appends the return type and bit 2 prepends the name, with <init> used
        // for constructors. Between them the receiver type, if any, and each parameter type are
        // mapped in order inside parentheses.
        @JvmStatic
        fun computeJvmDescriptor(function: CallableDecl, defaults: Int): String {
            val withReturnType = (defaults and 1) != 0
            val withName = (defaults and 2) != 0
            val builder = StringBuilder()
            if (withName) {
                val name = if (function is ConstructorDecl) {
                    "<init>"
                } else {
                    (function as NamedDecl).getName().asText()
                }
                builder.append(name)
            }
            builder.append("(")
            val receiver = function.extensionReceiver()
            val mode = MappingModes.standard
            if (receiver != null) {
                val type = receiver.getType()
                builder.append(TypeMapper.mapType(type, JvmTypeTokens.factory, mode) as JvmTypeToken)
            }
            for (parameter in function.valueParameters() as List<ValueParam>) {
                val type = (parameter as ValueParamImpl).getType()
                builder.append(TypeMapper.mapType(type, JvmTypeTokens.factory, mode) as JvmTypeToken)
            }
            builder.append(")")
            if (withReturnType) {
                if (function !is ConstructorDecl) {
                    val returnType = function.getReturnType()!!
                    // A Unit return becomes V only when it is non-nullable and the function is not
                    // a getter. A nullable Unit or a getter's Unit is mapped like any other type.
                    if (BuiltIns.isConstructedFrom(returnType, BuiltInNames.unit)) {
                        val unitReturnType = function.getReturnType()!!
                        if (!TypeChecks.isNullable(unitReturnType) && function !is GetterDecl) {
                            builder.append("V")
                        } else {
                            builder.append(
                                TypeMapper.mapType(function.getReturnType()!!, JvmTypeTokens.factory, mode) as JvmTypeToken
                            )
                        }
                    } else {
                        builder.append(
                            TypeMapper.mapType(function.getReturnType()!!, JvmTypeTokens.factory, mode) as JvmTypeToken
                        )
                    }
                } else {
                    builder.append("V")
                }
            }
            return builder.toString()
        }

        // Returns null for local members, for members whose container is not a class or has a
        // special name, and when the original is not a FunctionImpl. Otherwise it passes a
        // descriptor with both name and return type, as flags 3, to SignatureBuilder.
        @JvmStatic
        fun computeJvmSignature(member: MemberDecl): String? {
            if (!DescriptorChecks.isLocal(member)) {
                val classDecl = member.containingDeclaration() as? ClassDecl
                if (classDecl != null && !classDecl.getName().isSpecial) {
                    val function = member.original() as? FunctionImpl
                    if (function != null) {
                        return SignatureBuilder.signature(classDecl, computeJvmDescriptor(function, 3))
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createBuiltInsFragment(
            fqName: QualifiedName,
            storage: Storage,
            module: ModuleDecl,
            stream: InputStream
        ): BuiltInsFragment {
            val readVersion: BuiltInsVersion
            val ourVersion: BuiltInsVersion
            val proto: PackageProto?
            stream.use {
                // The version header is read from the start of the stream, so the protobuf parse
                // below starts right after it.
                readVersion = VersionReaders.readFrom(stream)
                ourVersion = BuiltInsVersion.CURRENT
                val readMinor = readVersion.minor
                val ourMinor = ourVersion.minor
                val ourMajor = ourVersion.major
                val readMajor = readVersion.major
                // Major 0 must match exactly; otherwise the major must match and the minor may not be newer
                val compatible = if (readMajor == 0) {
                    ourMajor == 0 && readMinor == ourMinor
                } else {
                    readMajor == ourMajor && readMinor <= ourMinor
                }
                if (compatible) {
                    val registry = ExtensionTable()
                    BuiltInsProtocol.registerAllExtensions(registry)
                    val parser = PackageProto.PARSER
                    val input = CodedStream(stream)
                    val message = parser.parseFrom(input, registry) as ParsedMessage
                    try {
                        // Requiring the last tag to be 0 ensures the parse stopped at the end of
                        // input. On failure, the partly parsed message is attached to the
                        // exception before it is rethrown.
                        input.checkLastTagWas(0)
                    } catch (e: ProtocolException) {
                        e.unfinishedMessage = message
                        throw e
                    }
                    MessageChecks.requireInitialized(message)
                    proto = message as PackageProto
                } else {
                    proto = null
                }
            }
            // use has already closed the stream. An incompatible version is only reported here,
            // after the stream is closed.
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " + ourVersion +
                        ", actual " + readVersion + ". Please update Kotlin"
                )
            }
            return BuiltInsFragment(fqName, storage, module, proto, readVersion)
        }

        // A zero divisor throws from the division itself. Worked examples: 7 / 2 with HALF_EVEN
        // gives quotient 3 and remainder 1, an exact half with an odd quotient, so the result is
        // 4. -7 / 2 with FLOOR gives quotient -3 and sign -1, so the result is -4.
        @JvmStatic
        fun divideRounded(dividend: Long, divisor: Long, roundingMode: RoundingMode): Long {
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient

            // No rounding needed.
            if (remainder == 0L) {
                return quotient
            }

            // Determine the effective sign of the result (which is positive if both dividend and
            // divisor were positive or if both were negative, and negative otherwise).
            val sign = (1L) or ((dividend xor divisor) shr 63)

            when (roundingMode) {
                RoundingMode.UNNECESSARY -> {
                    // The remainder is non-zero by this point, so the check receives false.
                    SharedSupport.checkRoundingUnnecessary(remainder == 0L)
                    return quotient
                }

                RoundingMode.DOWN -> return quotient

                RoundingMode.FLOOR -> if (sign >= 0) {
                    return quotient
                }

                // UP always moves away from zero, so it falls through to add the sign.
                RoundingMode.UP -> {}

                RoundingMode.CEILING -> if (sign <= 0) {
                    return quotient
                }

                RoundingMode.HALF_DOWN,
                RoundingMode.HALF_UP,
                RoundingMode.HALF_EVEN,
                    -> {
                    val absRemainder: Long = Math.abs(remainder)
                    // Computes 2|r| - |d| without doubling the remainder: zero means exactly half
                    // and a positive value means past half. For example, a remainder of 1 with
                    // divisor 2 gives 1 - (2 - 1) = 0.
                    val cmpRemainderToHalfDivisor = absRemainder - (Math.abs(divisor) - absRemainder)
                    if (cmpRemainderToHalfDivisor == 0L) { // exactly on the half mark
                        if (roundingMode != RoundingMode.HALF_UP &&
                            (roundingMode != RoundingMode.HALF_EVEN || (quotient and 1L) == 0L)
                        ) {
                            return quotient
                        }
                    } else if (cmpRemainderToHalfDivisor <= 0) { // closer to the lower value
                        return quotient
                    }
                }

                else -> throw AssertionError()
            }
            // Every case that reaches here rounds away from zero by one step in the direction of
            // the result's sign.
            return quotient + sign
        }

        // Maps even inputs to non-negative values and odd inputs to negative ones: 0 gives 0, 1
        // gives -1, 2 gives 1 and 3 gives -2.
        @JvmStatic
        fun zigZagDecode(mix: Long): Long {
            return ((mix ushr 1) xor -(mix and 1L))
        }
    }
}
