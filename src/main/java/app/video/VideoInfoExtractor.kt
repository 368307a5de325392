/*
 * One class plays many unrelated roles. Each constructor records a kind number in behaviorOrdinal
 * and stores that role's objects in the two untyped fields behaviorProviders and behaviorState.
 * Every method casts those fields back to the types its own role stored, so it must only be called
 * on an instance built by the matching constructor; otherwise the casts throw. The roles include
 * MPEG transport-stream PAT parsing, audio offload queries, protobuf extension writing, a
 * serializer cache, saved-state registry calls, work-token lookups, lazy-layout slot eviction,
 * constraint-set XML parsing, host matching and reflective extractor creation. The metadata calls
 * build a fresh VideoMetadataExtractor from the kind's fields on each call.
 */
package app.video

import app.download4.StreamFormat
import action.ClearActionHandler
import android.content.Context
import android.content.res.XmlResourceParser
import android.media.AudioFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.widget.EditText
import androidx.datastore.preferences.protobuf.c1
import audio.AudioManagers
import bridge.Endpoint
import cache.CacheEntry
import cache.ProviderCache
import codec.ValueSerializer
import collection.PopUpWebViewClient
import collection.SearchAction
import com.common.videofinder.VideoInfo
import com.google.android.gms.internal.ads.d7_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import config.ConfigHolder
import constraint.ConstraintEntry
import constraint.ConstraintGroup
import constraint.CustomAttributes
import app.core.CompatHelper
import app.core.Logger2
import crash.CrashFiles
import emoji.EditTextWatcher
import emoji.WatcherEditableFactory
import ext.ExtensionLoader
import extractor.ContainerExtractor
import extractor.ExtractorOutput
import format.AudioAttrs
import format.MimeUtil
import format.TrackFormat
import func.Callback2
import hls.HlsParser
import hls.MasterPlaylist
import hls.MediaPlaylist
import hls.PlaylistState
import http.ContentType
import http.HttpClient
import http.HttpRequestBuilder
import http.HttpResponse
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.text.DateFormatSymbols
import java.time.Duration
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import layout.SlotIdSet
import layout.SlotReusePolicy
import lazylayout.ItemContentFactory
import mediautil.AudioUtil
import mediautil.BitReader
import app.dispatch2.FrameSink
import mediautil.ProgramMapReader
import mediautil.TimeAdjuster
import mp4.Mp4MetadataReader
import offload.OffloadSupportHelper
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import playback.AudioOffloadSupport
import prefs.AppPrefs
import proto.CodedWriter
import proto.ExtendableMessage
import proto.FieldDescriptor
import proto.FieldSetWriter
import proto.FieldType
import proto.ProtoMessage
import recreate.RecreationProvider
import reflect.TypeRef
import runtime.AudioOffloadApi31
import runtime.BlockOwner
import savedstate.SavedStateRestorer
import settings.PrefsLoader
import state.StateProvider
import app.core3.BundleFactory
import app.core3.ChangeEvent
import text.StringCompare
import text.StringsUtil
import app.trace.StackTraceFilter
import ts.SectionConsumer
import ts.SectionReader
import ts.TsExtractor
import app.country.TunnelServerProvider
import app.ui9.ComposeUtilsKt
import app.ui9.KeyValuePair
import ui.LazyValue
import work.StartTokens
import workrun.Pending

// behaviorOrdinal tells which of the roles below this instance was built for
class VideoInfoExtractor : ProviderCache, SlotReusePolicy, SectionConsumer, StackTraceFilter {
    /**
     * Set once by each constructor and never changed. Only toString reads it, checking for kind
     * 23, which only the constructors that take a raw Int can produce.
     */
    @JvmField
    val behaviorOrdinal: Int

    /**
     * First role slot, for example a SparseIntArray for kind 9, the EditText for kind 1, a field
     * iterator for kind 3, an AtomicInteger for kind 12 or the application Context for kind 15.
     */
    @JvmField
    var behaviorProviders: Any? = null

    /**
     * Second role slot. Some methods replace it as they run: the offload query caches a Boolean
     * here, writeFields keeps its pending map entry here, and enableSavedStateRecreation stores a
     * RecreationProvider here.
     */
    @JvmField
    var behaviorState: Any? = null

    /**
     * Only 9 and 17 get their own defaults. Every other number, including numbers other
     * constructors use, gets the lazy value and HlsParser pair that metadataExtractor later casts.
     */
    constructor(i: Int) {
        behaviorOrdinal = i
        when (i) {
            9 -> {
                behaviorProviders = SparseIntArray()
                behaviorState = SparseIntArray()
            }
            17 -> {
                behaviorProviders = PlaylistState(1)
                behaviorState = ClearActionHandler(16)
            }
            else -> {
                behaviorProviders = ComposeUtilsKt.createSynchronizedLazy(io.ktor.http.b_2(26))
                behaviorState = HlsParser()
            }
        }
    }

    /**
     * Stores the same two slots as the four-argument constructor, but takes state before
     * providers. The four-argument form takes providers first and ignores its flag.
     */
    constructor(i: Int, state: Any?, providers: Any?) {
        behaviorOrdinal = i
        behaviorProviders = providers
        behaviorState = state
    }

    constructor(i: Int, providers: Any?, state: Any?, flag: Boolean) {
        behaviorOrdinal = i
        behaviorProviders = providers
        behaviorState = state
    }

    /**
     * Leaves both slots null, so only methods that tolerate null fields, such as toString and
     * clearReferences, work on such an instance.
     */
    constructor(i: Int, flag: Boolean) {
        behaviorOrdinal = i
    }

    /**
     * The owner is not kept. The counter and the flag it sets up are shared by tryAcquire and
     * unblock2, and the flag starts cleared so acquiring succeeds.
     */
    constructor(owner: BlockOwner) {
        behaviorOrdinal = 12
        behaviorProviders = AtomicInteger(0)
        behaviorState = AtomicBoolean(false)
    }

    /**
     * A null context leaves behaviorProviders null. The offload query then caches false instead of
     * asking the audio service. behaviorState stays null, so the first query computes the flag.
     */
    constructor(context: Context?) {
        behaviorOrdinal = 15
        behaviorProviders = context?.applicationContext
    }

    // Kind 26 (built over the app prefs) is now app.video.BrowserVideoExtractor.

    constructor(editText: EditText) {
        // Kind 1 attaches a text watcher to the field and installs one editable factory that all
        // such fields share.
        behaviorOrdinal = 1
        behaviorProviders = editText
        val watcher = EditTextWatcher(editText)
        behaviorState = watcher
        editText.addTextChangedListener(watcher)
        // Checked once without the lock and again inside it, so concurrent constructions create at
        // most one factory.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // The hidden platform class is only looked up, not initialised. A failure
                        // leaves watcherClass unset, but the factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Runs for every EditText, whether this call created the shared factory or found it
        // already in place.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * behaviorState holds the next entry still to be written, or null when the message has no
     * extensions. writeFields advances this cursor, so repeated calls resume where the previous
     * one stopped.
     */
    constructor(message: ExtendableMessage) {
        behaviorOrdinal = 3
        val iterator = (message.extensions.fields.entries as c1).iterator()
        behaviorProviders = iterator
        if (iterator.hasNext()) {
            behaviorState = iterator.next() as Map.Entry<*, *>
        }
    }

    constructor(endpoint: Endpoint) {
        behaviorOrdinal = 4
        behaviorState = endpoint
    }

    /**
     * The disabled flag starts false, so the first createExtractor call tries to load the
     * extension class.
     */
    constructor(loader: ExtensionLoader) {
        behaviorOrdinal = 8
        behaviorProviders = loader
        behaviorState = AtomicBoolean(false)
    }

    /**
     * A fresh private object serves only as the lock for the four work-token methods. They
     * therefore serialize on this instance rather than on the tokens object.
     */
    constructor(tokens: StartTokens) {
        behaviorOrdinal = 18
        behaviorProviders = tokens
        behaviorState = Any()
    }

    constructor(name: String, factory: BundleFactory, helper: CompatHelper) {
        behaviorOrdinal = 16
        behaviorState = name
        behaviorProviders = factory
    }

    constructor(locale: Locale) {
        behaviorOrdinal = 29
        behaviorProviders = locale
        // Keeps the locale's short month names for this kind. The locale itself sits in
        // behaviorProviders.
        behaviorState = DateFormatSymbols.getInstance(locale).shortMonths
        val calendar = Calendar.getInstance(locale)
        val minimum = calendar.getMinimum(Calendar.DAY_OF_MONTH)
        val maximum = calendar.getMaximum(Calendar.DAY_OF_MONTH)
        val days = arrayOfNulls<String>(maximum - minimum + 1)
        for (day in minimum..maximum) {
            days[day - minimum] = String.format("%02d", day)
        }
    }

    /**
     * The counts map is created once and cleared at the start of every evictEntries call, so it is
     * reused rather than reallocated.
     */
    constructor(factory: ItemContentFactory) {
        behaviorOrdinal = 20
        behaviorProviders = factory
        behaviorState = PopUpWebViewClient()
    }

    /**
     * Kind 21 parses PAT sections for the given extractor, registering PMT readers in its
     * payloadReaders.
     */
    constructor(extractor: TsExtractor) {
        behaviorOrdinal = 21
        behaviorState = extractor
        // Four bytes is exactly one PAT program entry, so the same buffer is refilled for each
        // entry.
        behaviorProviders = BitReader(ByteArray(4), 4, 0, 0.toByte())
    }

    constructor(holder: ConfigHolder) {
        behaviorOrdinal = 24
        behaviorProviders = holder
        behaviorState = holder.builder.withIndex(0).withValue(null).withEnabled(true)
    }

    /**
     * Kind 14 is the serializer cache: the callback creates serializers and the concurrent map
     * holds them by class.
     */
    constructor(factory: Callback2) {
        behaviorOrdinal = 14
        behaviorProviders = factory
        behaviorState = ConcurrentHashMap<Any, Any>()
    }

    /**
     * behaviorState starts null and is only filled when enableSavedStateRecreation first runs.
     */
    constructor(registry: SavedStateRestorer) {
        behaviorOrdinal = 25
        behaviorProviders = registry
    }

    /**
     * The CompatHelper is the fallback that filter uses when the first filter still leaves the
     * trace too long.
     */
    constructor(filters: Array<StackTraceFilter>) {
        behaviorOrdinal = 22
        behaviorProviders = filters
        behaviorState = CompatHelper(28)
    }

    /**
     * Does nothing. This role creates no outputs when tracks are found.
     */
    override fun onTracksDiscovered(adjuster: TimeAdjuster, output: ExtractorOutput, idGenerator: d7_2) {
    }

    /**
     * Handles one PAT section. The whole section is ignored unless the table id byte is 0 and the
     * next byte has its section-syntax bit set. If the first byte is not 0, the second byte is
     * never read.
     */
    override fun parsePatSection(data: FrameSink) {
        val extractor = behaviorState as TsExtractor
        val readers = extractor.payloadReaders
        val bits = behaviorProviders as BitReader
        // table id 0 with the section syntax indicator set
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            // Skips the rest of the header: the low section-length byte, the 2-byte stream id, and
            // the version, section-number and last-section-number bytes.
            data.skipBytes(6)
            // Rounds down, so 10 remaining bytes give 2 entries and the last 2 bytes are never
            // read.
            val programCount = data.bytesLeft() / 4
            for (index in 0 until programCount) {
                // Each entry is a 16-bit program number, 3 reserved bits and a 13-bit PID. The
                // position is reset so every entry decodes from bit 0.
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Program number 0 carries a network PID rather than a program map, so its 13 bits
                // are skipped.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID already registered is not added again and is not counted twice in
                    // remainingPmts.
                    if (readers.get(pid) == null) {
                        readers.put(pid, SectionReader(ProgramMapReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
            }
            // Outside mode 2, the reader for PID 0 is dropped, so only the first PAT is parsed. In
            // mode 2 it stays registered and later PAT sections are handled too.
            if (extractor.mode != 2) {
                readers.remove(0)
            }
        }
    }

    /**
     * Returns UNSUPPORTED unless the API level is 29 or higher and the sample rate is known, where
     * -1 means unset. The variable-rate flag is asked for once and cached in behaviorState, then
     * handed to the API-specific query.
     */
    fun getAudioOffloadSupport(attributes: AudioAttrs, format: TrackFormat): AudioOffloadSupport {
        val sampleRate: Int = format.sampleRate
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29 && sampleRate != -1) {
            val context = behaviorProviders as Context?
            val cached = behaviorState as Boolean?
            val booleanValue: Boolean
            if (cached != null) {
                booleanValue = cached
            } else {
                if (context != null) {
                    // The reply must equal the key followed by "=1" exactly. Any other text or a
                    // null reply caches false.
                    val parameters = AudioManagers.get(context).getParameters("offloadVariableRateSupported")
                    behaviorState = parameters != null && parameters == "offloadVariableRateSupported=1"
                } else {
                    behaviorState = false
                }
                booleanValue = behaviorState as Boolean
            }
            // The format must carry a sample MIME type; a null one throws here.
            val mimeType: String = format.sampleMimeType!!
            val encoding: Int = MimeUtil.encodingOf(mimeType, format.codecs)
            // Encoding 0 means the MIME type and codecs map to no encoding. Encodings newer than
            // the running API level are also refused.
            if (encoding != 0 && sdkInt >= AudioUtil.minSdkForEncoding(encoding)) {
                val channelMask = AudioUtil.channelMaskFor(format.channelCount)
                if (channelMask == 0) {
                    return AudioOffloadSupport.UNSUPPORTED
                }
                val build: AudioFormat
                // AudioFormat.Builder throws IllegalArgumentException for combinations it rejects,
                // and that case is reported as unsupported rather than thrown.
                try {
                    build = AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build()
                } catch (illegalArgumentException: IllegalArgumentException) {
                    return AudioOffloadSupport.UNSUPPORTED
                }
                // API 31 and later use one query helper, API 29 and 30 another. Both get the same
                // format, attributes and cached flag.
                return if (sdkInt >= 31) {
                    AudioOffloadApi31.query(build, attributes.toPlatform(), booleanValue)
                } else {
                    OffloadSupportHelper.query(build, attributes.toPlatform(), booleanValue)
                }
            }
            return AudioOffloadSupport.UNSUPPORTED
        }
        return AudioOffloadSupport.UNSUPPORTED
    }

    /**
     * Two items count as equal when their content types match, even if the items themselves
     * differ.
     */
    override fun areItemsEqual(first: Any?, second: Any?): Boolean {
        val factory = behaviorProviders as ItemContentFactory
        return factory.contentTypeOf(first) == factory.contentTypeOf(second)
    }

    /**
     * Traces of 1024 frames or fewer come back as the same array. For 3000 frames, if the first
     * filter returns 1500, that result is still over the limit and goes to CompatHelper. The
     * filters array must hold at least one filter.
     */
    override fun filter(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val filters = behaviorProviders as Array<StackTraceFilter>
        var array = elements
        // only the first filter is tried before falling back
        for (index in 0 until 1) {
            val f = filters[index]
            if (array.size <= 1024) break
            array = f.filter(elements)
        }

        if (array.size > 1024) {
            return (behaviorState as CompatHelper).filter(array)
        }

        return array
    }

    /**
     * Serializers are cached by the Java class of the type reference.
     */
    override fun getOrCreateProvider(type: TypeRef): ValueSerializer {
        val concurrentHashMap = behaviorState as ConcurrentHashMap<Any, Any>
        val t = BundleFactory.javaClassOf(type)
        var obj = concurrentHashMap[t]
        if (obj == null) {
            // Two threads may both build a serializer for the same class. putIfAbsent keeps the
            // first stored entry, and every caller gets that one.
            obj = CacheEntry((behaviorProviders as Callback2).invoke(type) as ValueSerializer)
            val obj2 = concurrentHashMap.putIfAbsent(t, obj)
            if (obj2 != null) {
                obj = obj2
            }
        }
        return (obj as CacheEntry).value
    }

    /**
     * Writes stored extension fields in iteration order until it meets one whose number is at
     * least limit. For fields 1, 3 and 10 with limit 5, it writes 1 and 3 and leaves 10 pending; a
     * later call with a higher limit writes 10.
     */
    fun writeFields(limit: Int, writer: CodedWriter) {
        val iterator = behaviorProviders as Iterator<*>
        while (true) {
            val entry = behaviorState as Map.Entry<*, *>?
            if (entry == null || (entry.key as FieldDescriptor).number >= limit) {
                return
            }
            val key = entry.key as FieldDescriptor
            val value = entry.value
            val type = key.type
            val number = key.number
            // wire types 3 and 4 open and close a group
            if (key.repeated) {
                // Each element gets its own tag, so repeated fields are written unpacked.
                for (element in value as List<*>) {
                    if (type == FieldType.GROUP) {
                        val message = element as ProtoMessage
                        writer.writeTag(number, 3)
                        message.writeTo(writer)
                        writer.writeTag(number, 4)
                        continue
                    }
                    writer.writeTag(number, type.wireType)
                    FieldSetWriter.writeElement(writer, type, element)
                }
            } else if (type == FieldType.GROUP) {
                val message = value as ProtoMessage
                writer.writeTag(number, 3)
                message.writeTo(writer)
                writer.writeTag(number, 4)
            } else {
                writer.writeTag(number, type.wireType)
                FieldSetWriter.writeElement(writer, type, value)
            }
            if (iterator.hasNext()) {
                behaviorState = iterator.next() as Map.Entry<*, *>
                continue
            }
            // A null cursor makes every later call return at once.
            behaviorState = null
        }
    }

    /**
     * Succeeds and increments the counter only while the flag is false. Locking this instance
     * keeps the check and the increment together against unblock2.
     */
    fun tryAcquire(): Boolean {
        synchronized(this) {
            if (!(behaviorState as AtomicBoolean).get()) {
                (behaviorProviders as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * After this, every method that casts a slot to a non-null type throws on this instance.
     */
    fun clearReferences() {
        behaviorProviders = null
        behaviorState = null
    }

    /**
     * Walks the slot ids in linked order from head until the Int.MAX_VALUE terminator. The first
     * seven slots of each content type survive and later ones are removed; with nine slots of one
     * type, the last two go.
     */
    override fun evictEntries(slotIds: SlotIdSet) {
        val counts = behaviorState as PopUpWebViewClient
        counts.clear()
        val set = slotIds.ids as SearchAction
        val mKeys = set.elements
        val mNexts = set.nodes
        var index = set.head
        while (index != Int.MAX_VALUE) {
            // The next index is read before the slot can be removed, so removing the current slot
            // does not break the walk. It comes from bits 31 to 61 of the node word.
            val nextIndex = (mNexts[index] shr 31 and 0x7fffffffL).toInt()
            val slotId = mKeys[index]
            val contentType = (behaviorProviders as ItemContentFactory).contentTypeOf(slotId)
            val found = counts.findIndex(contentType)
            var count = if (found >= 0) counts.values[found] else 0
            // at most 7 slots are kept per content type
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                counts.put(count, contentType)
            }
            index = nextIndex
        }
    }

    /**
     * Only checks for the id; nothing is removed.
     */
    fun containsWorkSpec(id: ChangeEvent): Boolean {
        synchronized(behaviorState!!) {
            return (behaviorProviders as StartTokens).tokens.containsKey(id)
        }
    }

    /**
     * Removes the token for id and returns it, so a second call for the same id gets whatever the
     * tokens object returns after removal.
     */
    fun getWorkSpec(id: ChangeEvent): Pending? {
        synchronized(behaviorState!!) {
            return (behaviorProviders as StartTokens).remove(id)
        }
    }

    /**
     * Removes every token for this work spec id and returns them.
     */
    fun getWorkSpecsById(workSpecId: String): List<*> {
        synchronized(behaviorState!!) {
            return (behaviorProviders as StartTokens).removeAll(workSpecId)
        }
    }

    /**
     * Looks up the token for id without removing it.
     */
    fun getWorkSpecIfPresent(id: ChangeEvent): Pending? {
        synchronized(behaviorState!!) {
            return (behaviorProviders as StartTokens).tokenFor(id)
        }
    }

    /**
     * Scans the registered providers under the registry lock and returns the one stored under the
     * saved-state-handles key. It returns null when that key is absent or maps to null.
     */
    fun findSavedStateProvider(): StateProvider? {
        val registry = behaviorProviders as SavedStateRestorer
        synchronized(registry.lock) {
            for (entry in registry.providers.entries) {
                val key = entry.key as String
                val value = entry.value as StateProvider?
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider" && value != null) {
                    return value
                }
            }
            return null
        }
    }

    /**
     * Throws once state saving is no longer allowed. The RecreationProvider is created on the
     * first call and reused after that.
     */
    fun enableSavedStateRecreation() {
        if (!(behaviorProviders as SavedStateRestorer).allowingSavingState) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val current = behaviorState as RecreationProvider?
        behaviorState = current ?: RecreationProvider(this)

        // The recreated class must have a no-argument constructor. The provider is already stored
        // before this check, even if the check throws.
        try {
            androidx.lifecycle.l::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException("Class ${androidx.lifecycle.l::class.java.simpleName} must have default constructor in order to be automatically recreated", e)
        }

        val command = behaviorState as RecreationProvider?
        if (command != null) {
            // The set keeps insertion order and ignores a name that is already present, so
            // repeated calls register the class once.
            val name = androidx.lifecycle.l::class.java.name
            (command.classNames as LinkedHashSet<String>).add(name)
        }
    }

    /**
     * Checks for a whole-string match against the rules in behaviorProviders first, then for a
     * suffix match against the parts in behaviorState. Any exception, including a bad cast, yields
     * false.
     */
    fun isHostAllowed(host: String): Boolean {
        try {
            for (rule in behaviorProviders as List<String>) {
                if (StringCompare.matchesWhole(host, rule, false)) {
                    return true
                }
            }
            for (hostPart in behaviorState as List<String>) {
                if (StringsUtil.endsWith(host, hostPart, false)) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
        }
        return false
    }

    /** Kind 0's calls, handed on to [VideoMetadataExtractor] (moved out of this merged class). */
    fun metadataExtractor(): VideoMetadataExtractor =
        VideoMetadataExtractor(behaviorProviders as LazyValue, behaviorState as HlsParser)

    /**
     * Each call builds a new VideoMetadataExtractor over this kind's shared lazy value and parser.
     */
    @Throws(Exception::class)
    fun extractVideoMetadata(uri: Uri, userAgent: Map<String, String>): VideoSource =
        metadataExtractor().extractVideoMetadata(uri, userAgent)

    fun fetchPlaylist(uri: Uri, userAgent: Map<String, String>): HttpResponse =
        metadataExtractor().fetchPlaylist(uri, userAgent)

    /**
     * While the flag is clear, the constructor is looked up again under the flag's lock on every
     * call. A missing class sets the flag for good, so later calls return null without retrying.
     * Other lookup errors are rethrown and leave the flag clear.
     */
    fun createExtractor(vararg objext: Any?): ContainerExtractor? {
        val disabled = behaviorState as AtomicBoolean
        var constructor: Constructor<*>? = null
        synchronized(disabled) {
            if (!disabled.get()) {
                try {
                    constructor = (behaviorProviders as ExtensionLoader).getConstructor()
                } catch (e: ClassNotFoundException) {
                    disabled.set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        val extractorConstructor = constructor ?: return null
        try {
            // Runs outside the lock with the caller's arguments. Any failure, including a wrong
            // argument count, becomes IllegalStateException.
            return extractorConstructor.newInstance(*objext) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    @Throws(Exception::class)
    fun getMediaType(url: Uri, headers: Map<String, String>): KeyValuePair =
        metadataExtractor().getMediaType(url, headers)

    /**
     * Only allowed after restore has run. The key is removed whether or not it was present, so a
     * second call for the same key returns null.
     */
    fun consumeRestoredState(key: String): Bundle? {
        val registry = behaviorProviders as SavedStateRestorer
        if (!registry.restored) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        val savedState = registry.restoredState ?: return null
        val result = if (savedState.containsKey(key)) {
            android.support.v4.media.session.b_2.M(key, savedState)
        } else {
            null
        }
        savedState.remove(key)
        // Once every key has been consumed, the bundle is dropped, and later calls return null at
        // once.
        if (savedState.isEmpty) {
            registry.restoredState = null
        }
        return result
    }

    /**
     * The duplicate check and the put share the registry lock, so two registrations of the same
     * key cannot both succeed.
     */
    fun registerSavedStateProvider(s1: String, provider: StateProvider) {
        val registry = behaviorProviders as SavedStateRestorer
        synchronized(registry.lock) {
            if (registry.providers.containsKey(s1)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            registry.providers.put(s1, provider)
        }
    }

    /**
     * Creates an empty file named after the prefix in the root directory. An existing file is left
     * as it is, and I/O errors are only logged.
     */
    fun createMarkerFile() {
        val prefix = behaviorProviders as String
        try {
            val files = behaviorState as CrashFiles
            File(files.rootDir as File, prefix).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $prefix", e)
        }
    }

    /**
     * Clears only the first array; behaviorState keeps its entries.
     */
    fun clearValues() {
        (behaviorProviders as SparseIntArray).clear()
    }

    /**
     * Undoes one successful tryAcquire. A call without a matching acquire takes the count below
     * zero and throws, and the decrement is not reverted.
     */
    fun unblock2() {
        synchronized(this) {
            (behaviorProviders as AtomicInteger).decrementAndGet()
            if ((behaviorProviders as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * Only kind 23 prints its two slots as a result and path; every other kind uses the default
     * text.
     */
    override fun toString(): String {
        if (behaviorOrdinal != 23) {
            return super.toString()
        } else {
            return "ResultWithPath(result=" + behaviorProviders + ", pathFromRoot=" + behaviorState + ")"
        }
    }

    /**
     * Processes attributes in order until it finds "id", then parses the set body and stores the
     * group under that id. Without an id attribute nothing is stored or parsed.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val group = ConstraintGroup()
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            val name = parser.getAttributeName(i)
            val value = parser.getAttributeValue(i)
            if (name != null && value != null) {
                if ("id" == name) {
                    var resId = -1
                    // A value with a slash is looked up as an id resource named by the text after
                    // the slash.
                    if (value.contains("/")) {
                        resId = context.resources.getIdentifier(
                            value.substring(value.indexOf('/') + 1), "id", context.packageName
                        )
                    }
                    if (resId == -1) {
                        // Otherwise the text after the first character must be a number, so "a42"
                        // gives 42 and non-numeric text throws NumberFormatException.
                        if (value.length > 1) {
                            resId = value.substring(1).toInt()
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    try {
                        var eventType = parser.eventType
                        var constraint: ConstraintEntry? = null
                        // Constraint, ConstraintOverride, Guideline and Barrier start a new
                        // current entry. Layout, Motion, PropertySet, Transform and the custom
                        // tags fill that entry and throw if none is open. Unknown tags are
                        // skipped.
                        outerLoop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                            when (eventType) {
                                XmlPullParser.START_DOCUMENT -> {
                                    parser.name
                                }
                                XmlPullParser.START_TAG -> {
                                    when (parser.name) {
                                        "Layout" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.layout.fill(context, Xml.asAttributeSet(parser))
                                            // Each matched tag advances the parser itself and
                                            // continues, skipping the shared advance at the bottom
                                            // of the loop.
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "Motion" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.motion.fill(context, Xml.asAttributeSet(parser))
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "ConstraintOverride" -> {
                                            constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), true)
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "PropertySet" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.propertySet.fill(context, Xml.asAttributeSet(parser))
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "Transform" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.transform.fill(context, Xml.asAttributeSet(parser))
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "CustomAttribute", "CustomMethod" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            CustomAttributes.parse(context, parser, constraint.customAttributes)
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "Guideline" -> {
                                            constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                            constraint.layout.isGuideline = true
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "Barrier" -> {
                                            constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                            constraint.layout.helperType = 1
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                        "Constraint" -> {
                                            constraint = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                            eventType = parser.next()
                                            continue@outerLoop
                                        }
                                    }
                                }
                                XmlPullParser.END_TAG -> {
                                    // Lowercasing with Locale.ROOT keeps the match independent of
                                    // the device locale. Start tags, in contrast, are matched
                                    // case-sensitively.
                                    when (parser.name.lowercase(Locale.ROOT)) {
                                        "constraintoverride", "guideline", "constraint" -> {
                                            // An end tag in this list with no open entry throws
                                            // here. Otherwise the entry is stored by its view id,
                                            // replacing any earlier one with the same id.
                                            val finalConstraint = constraint!!
                                            group.constraints.put(finalConstraint.viewId, finalConstraint)
                                            constraint = null
                                        }
                                        "constraintset" -> {
                                            // Ends parsing at the set's own end tag, so content
                                            // after it is not read.
                                            break@outerLoop
                                        }
                                    }
                                }
                            }
                            eventType = parser.next()
                        }
                    } catch (e: XmlPullParserException) {
                        Log.e("ConstraintSet", "Error parsing XML resource", e)
                    } catch (e: IOException) {
                        Log.e("ConstraintSet", "Error parsing XML resource", e)
                    }
                    (behaviorState as SparseArray<ConstraintGroup>).put(resId, group)
                    return
                }
            }
        }
    }

    companion object {
        // Counts the chunks of the given size that the items fill; a last chunk
        // counts too when one more item would not fit into it.
        @JvmStatic
        fun countChunks(count: Int, iosMaxHeapSize: Int): Int {
            // With 5 items and size 3, curChunk goes 1, 2, 0 (one chunk), 1, 2. Since 2 + 1
            // exceeds 3, the result is 2. With 5 items and size 2 the result is 2, because a lone
            // last item leaves room.
            var curChunk: Int = 0
            var resultChunks: Int = 0
            var i: Int = 0
            while (i < count) {
                curChunk += 1
                if (curChunk == iosMaxHeapSize) {
                    curChunk = 0
                    resultChunks += 1
                } else if (curChunk > iosMaxHeapSize) {
                    curChunk = 1
                    resultChunks += 1
                }
                i = i + 1
            }
            // With no items this adds one chunk only when the size is 0 or less; a size of 1 or
            // more returns 0.
            if (curChunk + 1 > iosMaxHeapSize) {
                ++resultChunks
            }
            return resultChunks
        }
    }
}
