/*
 * Creates Android typefaces and also collects many unrelated static helpers. Subclasses build a
 * Typeface from FontInfo arrays or font-family resource entries. The base class loads a single
 * font resource by copying it to a temporary file. The companion object holds the helpers: icons
 * that are built lazily and cached in nullable fields, kotlinx-serialization lookup helpers,
 * kotlinx-datetime format-builder helpers, and number, byte and channel utilities. It also holds
 * Firebase component factories and two TV Compose surfaces whose borders can animate a rotating
 * gradient. The icon fields are the only state the companion keeps between calls.
 */
package app.typeface

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceColors
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ColorScheme
import androidx.tv.material3.Glow
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceColors
import androidx.tv.material3.SurfaceDefaults
import app.compat.BundleCompat34
import app.compat.StoreFactory
import app.core2.FocusRequesterState
import app.diagnostics.TraceFramesException
import app.dispatch2.TabEventsHandler
import app.modules.ProducerLambda
import app.primitives.AsciiDigits
import app.primitives.IntArrayAsList
import app.selection.SelectionEffects
import app.state.ParcelableData
import app.storage.StoreHandle
import app.tags.Tag
import app.ui.ShimmerBrushes
import app.unit.Density2
import app.views.ViewTagHolder
import com.google.common.base.Preconditions
import com.google.common.base.Strings
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersion
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.io.File
import java.time.Duration
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure
import kotlinx.datetime.internal.format.CachedFormatStructure
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure
import kotlinx.datetime.internal.format.ConstantFormatStructure
import kotlinx.datetime.internal.format.OptionalFormatStructure
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.compiledSerializerImpl
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.serializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerByKTypeImpl

/**
 * Subclasses supply the two abstract creation methods. The base supplies the resource-file loading
 * path, a fallback method that always throws, and family-name getters that return null unless
 * overridden.
 */
abstract class TypefaceCompatBase {

    constructor() {
        // The map is created but not kept.
        ConcurrentHashMap<Any, Any>()
    }

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int)

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?

    abstract fun createFromFamilyEntry(
        context: Context,
        entry: FontFamilyFilesResourceEntry,
        res: Resources,
        name: Int
    ): Typeface?

    open fun createFromFontInfoWithFallback(
        context: Context,
        list: List<*>,
        i: Int
    ): Typeface {
        // The base never serves this call. Only a subclass that overrides it can return a
        // typeface, on the API level the message names.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        resId: Int,
        filePath: String,
        fontId: Int
    ): Typeface? {
        // getTempFile may give no file. In that case nothing is copied and the result is null.
        val tmpFile: File = TypefaceCompatUtil.getTempFile(context) ?: return null

        try {
            // A failed copy returns null. The finally block below still deletes the temporary
            // file.
            if (!TypefaceCompatUtil.copyToFile(tmpFile, resources, resId)) {
                return null
            }
            // The typeface is built here, before the finally block runs. So the temporary file is
            // removed on the success path as well.
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            // A RuntimeException thrown while copying or reading the font becomes a null result
            // instead of reaching the caller.
            return null
        } finally {
            // Runs on every path once a temporary file exists: success, failed copy and exception.
            tmpFile.delete()
        }
    }

    /**
     * Returns null by default. Subclasses may override this and getFamilyName.
     */
    open fun getSystemFontFamilyName(): String? {
        return null
    }

    open fun getFamilyName(): String? {
        return null
    }

    /**
     * Each icon function below checks its field first. It builds its ImageVector only while the
     * field is null, then stores it, so later calls return the same instance.
     */
    companion object {
        /**
         * Cache for autoMirroredKeyboardArrowRightIcon. It stays null until that function first
         * runs.
         */
        @JvmField
        var autoMirroredKeyboardArrowRight: ImageVector? = null

        /**
         * Cache for cleaningServicesIcon. It stays null until the first call.
         */
        @JvmField
        var cleaningServices: ImageVector? = null

        /**
         * Cache for getFavoriteIcon. It stays null until the first call.
         */
        @JvmField
        var favorite: ImageVector? = null

        @JvmField
        var additionalIcon: ImageVector? = null

        /**
         * Cache for storageIcon. It stays null until the first call.
         */
        @JvmField
        var storage: ImageVector? = null

        @JvmField
        var secondaryIcon: ImageVector? = null

        @JvmStatic
        fun <T, B : AbstractDateTimeFormatBuilder<T, B>> putString(builder: B, value: String) {
            // Appends a literal piece to the structure the builder is assembling. Its position
            // follows the order of the calls made on the builder.
            builder.actualBuilder.add(ConstantFormatStructure(value))
        }

        @JvmStatic
        fun <T, B : AbstractDateTimeFormatBuilder<T, B>> putFormats(
            builder: B,
            otherFormats: Array<(B) -> Unit>,
            mainFormat: (B) -> Unit
        ) {
            // Each alternative is built in its own fresh empty builder. This keeps its pieces out
            // of the outer builder, which receives only the finished combined structure.
            val formatStructures = ArrayList<ConcatenatedFormatStructure<T>>(otherFormats.size)
            for (format in otherFormats) {
                val formatBuilder = builder.createEmpty()
                format(formatBuilder)
                formatStructures.add(formatBuilder.actualBuilder.build())
            }
            // The main format is built separately, after the alternatives, and is passed as the
            // first argument of the alternatives structure.
            val mainFormatBuilder = builder.createEmpty()
            mainFormat(mainFormatBuilder)
            val mainFormatStructure = mainFormatBuilder.actualBuilder.build()
            // In kotlinx-datetime's alternative parsing, formatting uses only the main format,
            // while parsing also accepts any of the other formats.
            builder.actualBuilder.add(AlternativesParsingFormatStructure(mainFormatStructure, formatStructures))
        }

        @JvmStatic
        fun <T, B : AbstractDateTimeFormatBuilder<T, B>> putNamedFormat(
            builder: B,
            formatName: String,
            action: (B) -> Unit
        ) {
            // The target builder is captured before the action runs, so the optional structure is
            // appended to the caller's builder and not to the anonymous one.
            val targetFormatBuilder = builder.actualBuilder
            val anonymousFormatBuilder = builder.createEmpty()
            action(anonymousFormatBuilder)
            val formatStructure = anonymousFormatBuilder.actualBuilder.build()
            // formatName is passed unchanged as the first argument of OptionalFormatStructure, and
            // the built structure as the second.
            targetFormatBuilder.add(OptionalFormatStructure(formatName, formatStructure))
        }

        @JvmStatic
        fun <T, B : AbstractDateTimeFormatBuilder<T, B>> B.toFormatList(): CachedFormatStructure<T> {
            // Builds the builder's current concatenated structure and wraps its list of formats in
            // a CachedFormatStructure.
            return CachedFormatStructure(this.actualBuilder.build().formats)
        }

        @Composable
        @JvmStatic
        fun currentColors(): ColorScheme {
            // Reads the TV Material theme's composition local, so it works only when called during
            // composition.
            return MaterialTheme.colorScheme
        }

        /** Handed on to [KeyboardIcon] (moved out of this merged class). */
        @JvmStatic
        fun keyboardIcon(): ImageVector = KeyboardIcon.keyboardIcon()

        @JvmStatic
        fun autoMirroredKeyboardArrowRightIcon(): ImageVector {
            // The field is read once into a local, so the null check and the returned value see
            // the same reference.
            val cachedImage = autoMirroredKeyboardArrowRight
            if (cachedImage != null) return cachedImage

            // The 24dp default size matches the 24-unit viewport, so one path unit draws as 1dp at
            // default size. autoMirror makes Compose flip the icon in right-to-left layouts.
            val image = ImageVector.Builder(
                name = "AutoMirrored.Filled.KeyboardArrowRight",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            ).path(
                fill = SolidColor(Color.Black)
            ) {
                // A single closed filled path. The coordinates are in viewport units.
                moveTo(8.59f, 16.59f)
                lineTo(13.17f, 12f)
                lineTo(8.59f, 7.41f)
                lineTo(10f, 6f)
                lineToRelative(6f, 6f)
                lineToRelative(-6f, 6f)
                lineToRelative(-1.41f, -1.41f)
                close()
            }.build()

            // Stores the built vector so that the check above returns it on every later call.
            autoMirroredKeyboardArrowRight = image
            return image
        }

        @JvmStatic
        fun readParcelable(key: String, bundle: Bundle): Any? {
            // On API 34 and above the lookup is delegated to BundleCompat34. Older versions use
            // the deprecated untyped getter below.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleCompat34.getParcelable(key, bundle)
            }
            @Suppress("DEPRECATION")
            val parcelable: Parcelable? = bundle.getParcelable(key)
            // On the older path, a missing key or a value of any type other than ParcelableData
            // yields null.
            return if (ParcelableData::class.java.isInstance(parcelable)) parcelable else null
        }

        @JvmStatic
        fun storageIcon(): ImageVector {
            // Same cache-then-build pattern as the other icons, using the storage field.
            val cachedImage = storage
            if (cachedImage != null) return cachedImage

            val image = ImageVector.Builder(
                name = "Filled.Storage",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).path(fill = SolidColor(Color.Black)) {
                moveTo(2f, 20f)
                horizontalLineToRelative(20f)
                verticalLineToRelative(-4f)
                lineTo(2f, 16f)
                verticalLineToRelative(4f)
                close()
                moveTo(4f, 17f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                lineTo(4f, 19f)
                verticalLineToRelative(-2f)
                close()
                moveTo(2f, 4f)
                verticalLineToRelative(4f)
                horizontalLineToRelative(20f)
                lineTo(22f, 4f)
                lineTo(2f, 4f)
                close()
                moveTo(6f, 7f)
                lineTo(4f, 7f)
                lineTo(4f, 5f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                close()
                moveTo(2f, 14f)
                horizontalLineToRelative(20f)
                verticalLineToRelative(-4f)
                lineTo(2f, 10f)
                verticalLineToRelative(4f)
                close()
                moveTo(4f, 11f)
                horizontalLineToRelative(2f)
                verticalLineToRelative(2f)
                lineTo(4f, 13f)
                verticalLineToRelative(-2f)
                close()
            }.build()
            storage = image
            return image
        }

        /** Maps a single-bit type flag to its bit index. */
        @JvmStatic
        fun typeToIndex(type: Int): Int =
            when (type) {
                // Each power of two 2^n maps to n. For example, 64 gives 6. Zero, any combination
                // of bits such as 3, or any value above 512 throws.
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }

        /** Returns the index of [target] within [start, end) of [array], or -1. */
        @JvmStatic
        fun indexOf(array: IntArray, target: Int, start: Int, end: Int): Int {
            // end is exclusive, so start equal to end returns -1 at once. Indices outside the
            // array throw.
            for (i in start until end) if (array[i] == target) {
                return i
            }
            return -1
        }

        @JvmStatic
        @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        fun parametrizedSerializerOrNull(
            kClass: KClass<Any>,
            serializers: ArrayList<KSerializer<Any?>>,
            elementClassifierIfArray: () -> KClassifier?
        ): KSerializer<out Any?>? {
            // Type-argument serializers are used by position: index 0 for elements or keys, index
            // 1 for values, and index 2 for a Triple's third member. The list must hold at least
            // that many entries.
            val serializer: KSerializer<out Any?>? = when (kClass) {
                // List-like interfaces and Collection all decode into an ArrayList.
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    ArrayListSerializer(serializers[0])

                HashSet::class -> HashSetSerializer(serializers[0])

                // Set interfaces decode into a LinkedHashSet, which keeps insertion order. Only an
                // explicit HashSet gets the HashSet serializer.
                Set::class, MutableSet::class, LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])

                HashMap::class -> HashMapSerializer(serializers[0], serializers[1])

                // Map interfaces decode into a LinkedHashMap, mirroring the set rule above.
                Map::class, MutableMap::class, LinkedHashMap::class ->
                    LinkedHashMapSerializer(serializers[0], serializers[1])

                Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])

                Pair::class -> PairSerializer(serializers[0], serializers[1])

                Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])

                else -> if (kClass.java.isArray) {
                    // The element classifier is requested only for array classes. The cast assumes
                    // it is a KClass.
                    ArraySerializer(elementClassifierIfArray() as KClass<Any>, serializers[0])
                } else {
                    null
                }
            }
            // Anything not matched above goes to constructSerializerForGivenTypeArgs with all
            // argument serializers, and that lookup may itself return null.
            return serializer ?: kClass.constructSerializerForGivenTypeArgs(*serializers.toTypedArray())
        }

        @JvmStatic
        fun fetchFont(id: String, useDownloadsDir: TabEventsHandler): StoreHandle =
            StoreFactory.create(ProducerLambda(29), id, useDownloadsDir).handle

        /** Converts a long to an int, clamping it to [Int.MIN_VALUE] or [Int.MAX_VALUE]. */
        @JvmStatic
        fun toIntClamped(value: Long): Int =
            when {
                // For example, 3_000_000_000L becomes 2147483647 and -3_000_000_000L becomes
                // -2147483648. Values inside the range convert exactly.
                value > 2147483647L -> Int.MAX_VALUE
                value < -2147483648L -> Int.MIN_VALUE
                else -> value.toInt()
            }

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun <T : Any> serializer(kClass: KClass<T>): KSerializer<T> {
            // When neither a compiled nor a built-in serializer exists, serializerNotRegistered
            // throws instead of returning null.
            return classSerializerOrNull(kClass) ?: kClass.serializerNotRegistered()
        }

        @JvmStatic
        fun serializerOrNull(module: SerializersModule, type: KType): KSerializer<Any?>? {
            // Passes false as the strictness flag, while typeArgumentSerializers passes true for
            // its strict branch.
            return module.serializerByKTypeImpl(type, false)
        }

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> classSerializerOrNull(kClass: KClass<T>): KSerializer<T>? {
            // A serializer generated for the class takes precedence. The built-in table keyed by
            // KClass is consulted only when none exists.
            return kClass.compiledSerializerImpl() ?: BUILTIN_SERIALIZERS[kClass] as KSerializer<T>?
        }

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun typeArgumentSerializers(
            module: SerializersModule,
            typeArguments: List<KType>,
            failOnMissingTypeArgument: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            // Strict mode throws for the first type argument that has no serializer, naming its
            // class.
            if (failOnMissingTypeArgument) {
                return typeArguments.mapTo(ArrayList(typeArguments.size)) { type ->
                    module.serializerByKTypeImpl(type, true)
                        ?: type.kclass().serializerNotRegistered()
                }
            }
            // The return inside the lambda is non-local because mapTo is inline. The first missing
            // serializer makes the whole function return null, with no partial list.
            return typeArguments.mapTo(ArrayList(typeArguments.size)) { type ->
                serializerOrNull(module, type) ?: return null
            }
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // Fast path: copies only the start to end window of the backing array, with no
            // unboxing.
            if (collection is IntArrayAsList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            // General path: takes a snapshot of the collection, then unboxes each element through
            // Number.toInt. A Long is truncated, so 4294967297L becomes 1. A non-Number element
            // throws.
            val boxed = collection.toTypedArray()
            val length = boxed.size
            val result = IntArray(length)
            for (i in 0 until length) {
                result[i] = (boxed[i] as Number).toInt()
            }
            return result
        }

        /**
         * Adds the frames from [trace] to [throwable] as a suppressed exception, unless one was
         * already attached. Returns whether any frames were attached.
         */
        @JvmStatic
        fun attachTraceIfAbsent(trace: () -> List<Any?>, throwable: Throwable): Boolean {
            // Guard against stacking: if any TraceFramesException is already suppressed on this
            // throwable, nothing is added and false is returned.
            if (throwable.suppressedExceptions.any { it is TraceFramesException }) {
                return false
            }
            var attached = false
            var extra: Throwable? = null
            try {
                // trace may throw. That failure is caught below and does not replace the original
                // throwable.
                val frames = trace()
                // An empty frame list attaches nothing and returns false.
                attached = frames.isNotEmpty()
                if (attached) {
                    extra = TraceFramesException(frames)
                }
            } catch (e: Throwable) {
                // If trace fails, its exception is attached as suppressed instead, and the result
                // stays false.
                extra = e
            }
            if (extra != null) {
                throwable.addSuppressed(extra)
            }
            return attached
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                // Passing false for initialize means the class's static initializers do not run
                // during this lookup.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                // Only ClassNotFoundException maps to null. Other errors, such as linkage errors,
                // propagate to the caller.
                null
            }
        }

        /**
         * Parses the string as a signed base-10 [Int], or returns `null` if the string does
         * not represent a number or the number is outside the [Int] value range.
         */
        @JvmStatic
        fun parseIntOrNull(string: String): Int? {
            // Parses into a Long first, and only the final step narrows the result to Int.
            val parsed: Long? = run parse@{
                if (string.isEmpty()) return@parse null
                // Only a leading minus sign is treated specially. Every other character must pass
                // the digit lookup.
                val start = if (string[0] == '-') 1 else 0
                // A lone "-" has no digits, so it gives null.
                if (start == string.length) return@parse null
                var index = start + 1
                val firstChar = string[start]
                // Characters at or above 0x80 get -1. An ASCII character is accepted only if its
                // lookup value lies in 0 to 9.
                val firstDigit = if (firstChar < '\u0080') AsciiDigits.digitValues[firstChar.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) return@parse null
                // Digits are accumulated as a negative number because the negative Long range is
                // one larger. Long.MIN_VALUE can be built, but its positive counterpart does not
                // exist.
                var result = -firstDigit.toLong()
                val radix = 10L
                // cap is Long.MIN_VALUE / 10. Any result below it would overflow when multiplied
                // by 10.
                val cap = Long.MIN_VALUE / radix
                while (index < string.length) {
                    val char = string[index++]
                    val digit = if (char < '\u0080') AsciiDigits.digitValues[char.code].toInt() else -1
                    // Rejects non-digits, and also rejects a value that is about to overflow,
                    // before multiplying.
                    if (digit < 0 || digit >= 10 || result < cap) return@parse null
                    result *= radix
                    // Rejects the digit if subtracting it would go below Long.MIN_VALUE.
                    if (result < digit + Long.MIN_VALUE) return@parse null
                    // Trace for "-12": result starts at -1, becomes -10 after the multiply, then
                    // -12. start is 1, so -12 is returned unchanged.
                    result -= digit
                }
                // For negative input the accumulated value already carries the right sign.
                if (start != 0) {
                    result
                } else if (result == Long.MIN_VALUE) {
                    // For positive input, a value of exactly Long.MIN_VALUE cannot be negated, so
                    // the input is rejected.
                    null
                } else {
                    -result
                }
            }
            // Narrowing check. "2147483648" parses to 2147483648L, but toInt gives -2147483648, so
            // the values differ and the result is null. "-2147483648" round-trips and is returned.
            return if (parsed != null && parsed == parsed.toInt().toLong()) parsed.toInt() else null
        }

        @JvmStatic
        fun <E> sendBlocking(channel: SendChannel<E>, element: E) {
            // fast path -- try offer non-blocking
            if (!channel.trySend(element).isFailure) {
                return
            }
            // slow-path does suspending
            runBlocking {
                // send suspends until there is room. runBlocking holds the calling thread for that
                // time, and any failure, such as a closed channel, is thrown to the caller.
                channel.send(element)
            }
        }

        @JvmStatic
        fun tagView(view: View, tag: Any?): Tag {
            // Wraps the view in a ViewTagHolder built with 2. Returns a new Tag built with 9, the
            // given tag and that holder.
            return Tag(9, tag, ViewTagHolder(2, view))
        }

        @Composable
        @JvmStatic
        fun Modifier.withShimmer(): Modifier {
            // The top stop and the base for the mid stop both read the theme background.
            val topColor = MaterialTheme.colorScheme.background
            val baseColor = MaterialTheme.colorScheme.background
            // The mid color moves each channel 8.2% of the way toward 1. For example, a red of 0.2
            // becomes 0.2 + 0.8 × 0.082 = 0.2656. Alpha is kept.
            val midColor = Color(
                red = (1f - baseColor.red) * 0.082f + baseColor.red,
                green = (1f - baseColor.green) * 0.082f + baseColor.green,
                blue = (1f - baseColor.blue) * 0.082f + baseColor.blue,
                alpha = baseColor.alpha
            )
            val darkBase = MaterialTheme.colorScheme.background
            // The bottom color scales each channel to 10%, so 0.2 becomes 0.02. Alpha is kept.
            val bottomColor = Color(
                red = darkBase.red * 0.1f,
                green = darkBase.green * 0.1f,
                blue = darkBase.blue * 0.1f,
                alpha = darkBase.alpha
            )

            // Stops at 0, 0.5 and 1 run from top to bottom. The gradient is drawn as a background,
            // behind content added later in the chain.
            return this.background(
                Brush.verticalGradient(
                    0f to topColor,
                    0.5f to midColor,
                    1f to bottomColor
                )
            )
        }

        /** UTF-8 continuation bytes lie in 0x80..0xBF. */
        @JvmStatic
        fun isNotTrailingByte(value: Byte): Boolean {
            // As signed bytes, 0x80 to 0xBF are -128 to -65, so only values above -65 pass. For
            // example, 0xC0 is -64 and passes, and every ASCII byte is positive and passes.
            return value > -65
        }

        @JvmStatic
        fun defaultScale(): Density2 = Density2(1f, 1f)

        @JvmStatic
        fun rectOf(offset: Offset, size: Size): Rect =
            Rect(
                left = offset.x,
                top = offset.y,
                right = offset.x + size.width,
                bottom = offset.y + size.height,
            )

        @Composable
        @JvmStatic
        fun GradientBorderSurface(
            modifier: Modifier,
            cornerRadius: Dp = 8.dp,
            highlighted: Boolean,
            colors: SurfaceColors = SurfaceDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
            duration: Duration = Duration.ofSeconds(5L),
            content: @Composable BoxScope.() -> Unit,
        ) {
            // Starts false, so on the first composition a highlighted surface shows the solid
            // border until the effect below runs.
            val showGradient = remember { mutableStateOf(false) }
            // The effect restarts whenever highlighted changes and copies the new value into
            // showGradient.
            LaunchedEffect(highlighted) {
                showGradient.value = highlighted
            }
            // The infinite transition keeps running whether or not the gradient is shown. The
            // brush simply receives 0f while the gradient is hidden.
            val transition = rememberInfiniteTransition(label = "borderRotation")
            // phase goes linearly from 0 to 1 over duration, then restarts. The default of 5
            // seconds gives a 5000 ms tween.
            val phase = transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = duration.toMillis().toInt(), easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "phase",
            )
            // These three grays are passed to ShimmerBrushes.rotatingBrush together with the
            // current phase.
            val gradientColors = listOf(Color(0xFFEEEEEE), Color(0xFF969696), Color(0xFF737373))
            val gradientBrush = ShimmerBrushes.rotatingBrush(
                if (showGradient.value) phase.value else 0f,
                gradientColors
            )
            // The caller's modifier comes first, and the surface always fills the available width.
            val surfaceModifier = modifier.fillMaxWidth()
            val shape = RoundedCornerShape(cornerRadius)
            // Highlighted: a 2dp stroke inset by 1dp. It shows solid light gray until showGradient
            // catches up, then the rotating gradient.
            val border = if (highlighted) {
                Border(
                    border = BorderStroke(
                        2.dp,
                        if (!showGradient.value) SolidColor(Color(0xFFD9D9D9)) else gradientBrush
                    ),
                    inset = 1.dp,
                    shape = RoundedCornerShape(cornerRadius),
                )
            } else {
                // Not highlighted: a thin 0.6dp stroke in onSurface at half alpha, with no inset.
                Border(
                    border = BorderStroke(0.6.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)),
                    shape = RoundedCornerShape(cornerRadius),
                )
            }
            // Glow is shown only while highlighted: primary color at 60% alpha with 7dp elevation.
            val glow = if (highlighted) {
                Glow(
                    elevationColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
                    elevation = 7.dp,
                )
            } else {
                Glow.None
            }
            // A non-clickable TV Surface. The border and glow above change only through
            // highlighted and showGradient.
            Surface(
                modifier = surfaceModifier,
                shape = shape,
                colors = colors,
                border = border,
                glow = glow,
            ) {
                content()
            }
        }

        @Composable
        @JvmStatic
        fun GradientBorderClickableSurface(
            modifier: Modifier,
            cornerRadius: Dp = 8.dp,
            scale: Float = 1f,
            focusedScale: Float = 1.05f,
            onClick: () -> Unit,
            onLongClick: () -> Unit = {},
            selected: Boolean = false,
            colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
                focusedContainerColor = Color.White,
                focusedContentColor = Color.Black,
            ),
            duration: Duration = Duration.ofSeconds(5L),
            content: @Composable BoxScope.() -> Unit,
        ) {
            // The remembered selection style is applied to the modifier below through
            // SelectionEffects.applySelection.
            val selectionStyle = SelectionEffects.rememberSelectionStyle(selected)
            val isFocused = remember { mutableStateOf(false) }
            val showGradient = remember { mutableStateOf(false) }
            // Keyed on focus, so showGradient follows focus one effect run later, as highlighted
            // does in GradientBorderSurface.
            LaunchedEffect(isFocused.value) {
                showGradient.value = isFocused.value
            }
            val transition = rememberInfiniteTransition(label = "borderRotation")
            val phase = transition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = duration.toMillis().toInt(), easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "phase",
            )
            val gradientColors = listOf(Color(0xFFEEEEEE), Color(0xFF969696), Color(0xFF737373))
            val gradientBrush = ShimmerBrushes.rotatingBrush(
                if (showGradient.value) phase.value else 0f,
                gradientColors
            )
            // The selection styling is applied first. The focus listener then feeds isFocused,
            // which drives showGradient. Tap detection comes last.
            val surfaceModifier = SelectionEffects.applySelection(modifier, selectionStyle.value)
                .onFocusChanged { isFocused.value = it.isFocused }
                .pointerInput(Unit) {
                    // Touch taps and long presses call the same callbacks that are handed to the
                    // Surface.
                    detectTapGestures(
                        onLongPress = { onLongClick() },
                        onTap = { onClick() },
                    )
                }
            // With the defaults the surface draws at scale 1 and grows to 1.05 while focused.
            val surfaceScale = ClickableSurfaceDefaults.scale(scale = scale, focusedScale = focusedScale)
            val surfaceShape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(cornerRadius))
            val idleBorder = Border(
                border = BorderStroke(0.6.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)),
                shape = RoundedCornerShape(cornerRadius),
            )
            // Solid light gray until showGradient turns true, then the rotating gradient brush.
            val borderBrush: Brush =
                if (!showGradient.value) SolidColor(Color(0xFFD9D9D9)) else gradientBrush
            val focusedBorder = Border(
                border = BorderStroke(2.dp, borderBrush),
                inset = 1.dp,
                shape = RoundedCornerShape(cornerRadius),
            )
            // The Surface itself picks the idle or focused border from its focus state.
            // showGradient only changes the brush inside the focused border.
            val surfaceBorder = ClickableSurfaceDefaults.border(border = idleBorder, focusedBorder = focusedBorder)
            // The glow below is given only as the focused glow, so it appears only while the
            // surface has focus.
            val glowColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
            Surface(
                onClick = onClick,
                modifier = surfaceModifier,
                onLongClick = onLongClick,
                shape = surfaceShape,
                colors = colors,
                scale = surfaceScale,
                border = surfaceBorder,
                glow = ClickableSurfaceDefaults.glow(focusedGlow = Glow(elevationColor = glowColor, elevation = 7.dp)),
            ) {
                content()
            }
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, parcelable: Parcelable?) {
            // Writes a presence marker of 1, then the object's body with flags 0. A reader must
            // read the int first and read a body only when it is 1.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
                return
            }
            // A null value writes only the marker 0.
            parcel.writeInt(0)
        }

        @JvmStatic
        fun asList(vararg values: Int): List<Int> {
            // Empty input returns the shared empty list instead of a wrapper.
            if (values.isEmpty()) {
                return Collections.emptyList()
            }
            // Wraps the whole vararg array range, from 0 to size.
            return IntArrayAsList(0, values.size, values)
        }

        @JvmStatic
        fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
            // An existing CancellationException cause is reused as it is. Any other cause,
            // including null, is wrapped in a new CancellationException with the consumed-channel
            // message.
            val cancellation = cause as? CancellationException
            channel.cancel(
                cancellation ?: CancellationException("Channel was consumed, consumer had failed", cause)
            )
        }

        @JvmStatic
        fun toIntChecked(num: Long): Int {
            // Truncates first and then compares. For example, 2147483648L truncates to
            // -2147483648, which differs, so checkArgument throws IllegalArgumentException.
            val result = num.toInt()
            Preconditions.checkArgument(result.toLong() == num, "Out of range: %s", num)
            return result
        }

        @JvmStatic
        fun libraryVersionComponent(sdkName: String, version: String): Component<*> {
            // Contributes a fixed name and version to Firebase's set of LibraryVersion components.
            return Component.intoSet(LibraryVersion.create(sdkName, version), LibraryVersion::class.java)
        }

        @JvmStatic
        fun Modifier.focusOnFirstLayout(focusRequester: FocusRequesterState): Modifier {
            // This flag lives in the callback's closure, so only the first global positioning
            // callback requests focus. Later layout passes leave focus alone.
            var requested = false
            // The requester is attached earlier in the chain than the callback, so it is bound to
            // this node by the time requestFocus runs.
            return this.focusRequester(focusRequester.requester).onGloballyPositioned {
                if (!requested) {
                    requested = true
                    focusRequester.requester.requestFocus()
                }
            }
        }

        @JvmStatic
        fun findBestInfo(fonts: Array<FontInfo>, style: Int): FontInfo? {
            // Style bit 1 selects weight 700 instead of 400, and bit 2 selects italic. Any other
            // bits are ignored.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val targetItalic = (style and 2) != 0
            var best: FontInfo? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                // The weight gap is doubled, so any weight difference outweighs an italic
                // mismatch, which adds only 1. For style 3, a 700 upright font scores 1 and beats
                // a 600 italic font, which scores 200.
                val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == targetItalic) 0 else 1)
                // Strict comparison keeps the earliest font among equal scores. An empty array
                // returns null.
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }

        @JvmStatic
        fun fromBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
            // Big-endian assembly. b1 needs no mask because its sign-extended bits shift out past
            // bit 31. The others are masked so negative bytes do not set high bits. For example,
            // (0x12, -1, 0, 1) gives 0x12FF0001.
            return (b1.toInt() shl 24) or
                ((b2.toInt() and 0xff) shl 16) or
                ((b3.toInt() and 0xff) shl 8) or
                (b4.toInt() and 0xff)
        }

        @JvmStatic
        fun libraryVersionComponentFromContext(
            sdkName: String,
            extractor: LibraryVersionComponent.VersionExtractor<Context>
        ): Component<*> {
            // Context is declared a required dependency, so the container can supply it. The
            // version is extracted from it only when the factory runs.
            return Component.intoSetBuilder(LibraryVersion::class.java)
                .add(Dependency.required(Context::class.java))
                .factory { container ->
                    LibraryVersion.create(sdkName, extractor.extract(container.get(Context::class.java)))
                }
                .build()
        }

        @JvmStatic
        fun cleaningServicesIcon(): ImageVector {
            // Same cache-then-build pattern, using the cleaningServices field.
            val cachedImage = cleaningServices
            if (cachedImage != null) return cachedImage

            val image = ImageVector.Builder(
                name = "Filled.CleaningServices",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).path(fill = SolidColor(Color.Black)) {
                moveTo(16f, 11f)
                horizontalLineToRelative(-1f)
                verticalLineTo(3f)
                curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                horizontalLineToRelative(-2f)
                curveTo(9.9f, 1f, 9f, 1.9f, 9f, 3f)
                verticalLineToRelative(8f)
                horizontalLineTo(8f)
                curveToRelative(-2.76f, 0f, -5f, 2.24f, -5f, 5f)
                verticalLineToRelative(7f)
                horizontalLineToRelative(18f)
                verticalLineToRelative(-7f)
                curveTo(21f, 13.24f, 18.76f, 11f, 16f, 11f)
                close()
                moveTo(19f, 21f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-3f)
                curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
                reflectiveCurveToRelative(-1f, 0.45f, -1f, 1f)
                verticalLineToRelative(3f)
                horizontalLineToRelative(-2f)
                verticalLineToRelative(-3f)
                curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
                reflectiveCurveToRelative(-1f, 0.45f, -1f, 1f)
                verticalLineToRelative(3f)
                horizontalLineTo(9f)
                verticalLineToRelative(-3f)
                curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f)
                reflectiveCurveToRelative(-1f, 0.45f, -1f, 1f)
                verticalLineToRelative(3f)
                horizontalLineTo(5f)
                verticalLineToRelative(-5f)
                curveToRelative(0f, -1.65f, 1.35f, -3f, 3f, -3f)
                horizontalLineToRelative(8f)
                curveToRelative(1.65f, 0f, 3f, 1.35f, 3f, 3f)
                verticalLineTo(21f)
                close()
            }.build()
            cleaningServices = image
            return image
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getDone(future: Future<V>): V {
            // Precondition: an unfinished future throws IllegalStateException naming the future,
            // instead of blocking.
            if (!future.isDone) {
                throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future))
            }
            var interrupted = false
            try {
                // get is retried after each interrupt. Because the future is already done, get
                // returns or throws without waiting.
                while (true) {
                    try {
                        // A failed future throws ExecutionException here, and a cancelled one
                        // throws CancellationException. Neither is caught.
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // Restores the thread's interrupt status swallowed by the loop, on both the return
                // path and the throw path.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun getFavoriteIcon(): ImageVector {
            // Same cache-then-build pattern, using the favorite field.
            val cachedImage = favorite
            if (cachedImage != null) return cachedImage

            val image = ImageVector.Builder(
                name = "Filled.Favorite",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).path(fill = SolidColor(Color.Black)) {
                moveTo(12f, 21.35f)
                lineToRelative(-1.45f, -1.32f)
                curveTo(5.4f, 15.36f, 2f, 12.28f, 2f, 8.5f)
                curveTo(2f, 5.42f, 4.42f, 3f, 7.5f, 3f)
                curveToRelative(1.74f, 0f, 3.41f, 0.81f, 4.5f, 2.09f)
                curveTo(13.09f, 3.81f, 14.76f, 3f, 16.5f, 3f)
                curveTo(19.58f, 3f, 22f, 5.42f, 22f, 8.5f)
                curveToRelative(0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                lineTo(12f, 21.35f)
                close()
            }.build()

            favorite = image
            return image
        }
    }
}
