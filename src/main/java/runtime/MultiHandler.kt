/*
 * Packs several unrelated roles into one class. Its three untyped slots, primary, secondary and
 * tertiary, are read through casts chosen by each method, so a method only works on an instance
 * built for that method's role. As a tree applier, tertiary is the current LayoutNode and
 * secondary is a stack of earlier nodes that down pushes and up pops. As a relayout queue, three
 * DepthSortedSets back enqueue, isQueued and hasPending. Other roles write or clear shared
 * preferences from JSON actions, pick a media extractor by sniffing, log an event and then wait on
 * a latch, and assemble transport, consent and backend objects from the providers held in the
 * slots.
 */
package runtime

import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.google.android.gms.internal.ads.og_2

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import adapters.CompositeProvider
import analytics.Reporter
import analytics.Sink
import assertions.Assertions
import checks.Checks
import collect.CollectionUtils
import collect.ImmutableSeq
import collect.ListBuilder
import composeruntime.ByteWriter
import config.Config
import consent.ActionHandlerFactory
import consent.ComponentHolder
import consent.ConsentComponent
import consent.ConsentForms
import consent.ConsentInformationImpl
import consent.ConsentStorage
import consent.Lookup
import consent.Provider
import consent.StorageKeys
import depthsort.DepthSortedSet
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import encoding.ProtobufOutput
import errors.InvalidStateException
import extractor.DefaultExtractorInput
import extractor.Extractor
import extractor.ExtractorsFactory
import inject.Callback
import inputcontent.ReuseListener
import lambdas.ExtractorNameFunction
import logging.Logger
import metrics.MetricsMessage
import modifier.ModifierNode
import origin.OriginEventLogger
import platform.ComposeView
import focus.NavigationMode
import priorities.Priority
import providers.SchedulerProvider
import ranges.IndexRange
import scheduling.Scheduler
import semantics.SemanticsIds
import semantics.SemanticsProperties
import services.ServiceAvailability
import source.ExtractorOutput
import source.UnrecognizedFormatException
import strings.Joiner
import time.UptimeSource
import time.WallTimeSource
import transport.BackendContext
import transport.TransportRuntimeImpl
import uinode.ChainTail
import uinode.InvalidationKind
import uinode.LayoutNode
import upload.Uploader
import upload.UploaderProvider
import upstream.DataReader

/**
 * One class serving several unrelated roles; [kind] tells which role an instance plays and
 * [primary], [secondary] and [tertiary] hold that role's state.
 */
class MultiHandler (
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val kind: Int,
) : ByteWriter, ReuseListener,
                                Provider, Lookup, Callback, Sink, Reporter {
    /**
     * Kind 19 keeps its InputModeState in primary. Any other kind starts three empty depth-sorted sets used by enqueue, isQueued and
     * hasPending.
     */
    constructor(kind: Int) : this(null, null, null, kind) {
        // Only kind 19 leaves secondary and tertiary null; every other kind fills all three slots
        // with fresh sets, so the non-null DepthSortedSet casts in the queue methods succeed.
        when (kind) {
            // Kind 19 (the cursor's key mode) is app.loading.progress.InputModeState, held in primary.
            19 -> this.primary = app.loading.progress.InputModeState()
            else -> {
                this.primary = DepthSortedSet(18)
                this.secondary = DepthSortedSet(18)
                this.tertiary = DepthSortedSet(18)
            }
        }
    }
    /**
     * Leaves all three slots null; the boolean argument is not stored.
     */
    constructor(kind: Int, boolean: Boolean) : this(null, null, null, kind)
    /**
     * Stores the application context rather than the context passed in, plus
     * ServiceAvailability.instance and a new Config, under kind 7.
     */
    constructor(context: Context) : this(context.applicationContext, ServiceAvailability.instance, Config(), 7)
    /**
     * Extractor role: primary holds the factory, secondary stays null until loadExtractor settles
     * on an extractor, and tertiary receives each new input.
     */
    constructor(factory: ExtractorsFactory) : this(factory, null, null, 6)
    /**
     * Keeps the runnable in primary, with an empty copy-on-write list in secondary and an empty
     * map in tertiary.
     */
    constructor(runnable: Runnable) : this(runnable, CopyOnWriteArrayList<Any?>(), HashMap<Any?, Any?>(), 0)
    /**
     * The arguments are reordered: primary holds valueEncoders, secondary the fallback, and
     * tertiary the per-type encoders that encodeToStream looks up by class.
     */
    constructor(encoders: HashMap<*, *>, valueEncoders: HashMap<*, *>, fallbackEncoder: ObjectEncoder)
            : this(valueEncoders, fallbackEncoder, encoders, 2)
    constructor(argumentRange: IndexRange, elementFn: Array<List<*>>, method: Method)
            : this(argumentRange, elementFn, method, 9)
    /**
     * Event-logging role: secondary is a fresh object used only as the lock in logEvent, and
     * tertiary stays null except while a logEvent call is waiting.
     */
    constructor(feature: OriginEventLogger) : this(feature, Any(), null, 20) {
        val timeUnit = TimeUnit.MILLISECONDS
    }
    /**
     * Tree-applier role: the node is both primary, the root that reset returns to, and tertiary,
     * the current node, with an empty stack in secondary.
     */
    constructor(node: LayoutNode) : this(node, ArrayList<Any?>(), node, 4)

    /**
     * Works only on kind 19 instances, where primary holds the InputModeState.
     */
    fun setPointerIcon(icon: NavigationMode) = (primary as app.loading.progress.InputModeState).setPointerIcon(icon)

    /**
     * Builds a new kind 14 instance from what the three holders provide; createConsentInformation
     * returns this result for kind 10.
     */
    fun buildSnapshot(): MultiHandler =
        MultiHandler(
            primary = ((this.primary as ComponentHolder).provide() as ConsentComponent),
            secondary = ((this.secondary as ActionHandlerFactory).provide()),
            tertiary = ((this.tertiary as ComponentHolder).provide() as ConsentStorage),
            kind = 14)

    override fun getContentUri(): Uri {
        return (primary as  Uri)
    }

    override fun requestPermission() {
    }

    override fun getLinkUri(): Uri {
        return (tertiary as  Uri)
    }

    /**
     * Inserts into the current node in tertiary, which down and up move through the tree.
     */
    override fun insertBottomUp(index: Int, instance: Any?) {
        val node = instance as LayoutNode
        (tertiary as LayoutNode).insertAt(index, node)
    }

    /**
     * Reads primary as the Application and secondary as ConsentStorage. Returns false only for
     * unknown actions; clear with unusable arguments still returns true.
     */
    override fun handleAction(action: String, args: JSONObject): Boolean {
        val analytics = ( secondary as  ConsentStorage)
        val appContext = ( primary as  Application)
        when (action) {
            "write" -> {
                // Holds one editor per preferences file, so keys bound for the same file are
                // committed together after the loop.
                val toSave = HashMap<String, SharedPreferences.Editor>()
                for (jsonKey in args.keys()) {
                    val rawValue = args.opt(jsonKey)
                    Log.d(
                        "UserMessagingPlatform",
                        "Writing to storage: [$jsonKey] $rawValue"
                    )
                    val sharedPref =
                        StorageKeys.resolve(
                            appContext,
                            jsonKey
                        )
                    // Keys that StorageKeys cannot resolve fall through to the failure log below,
                    // as do values of unsupported types.
                    if (sharedPref != null) {
                        var shouldSave = true
                        val storageKey = sharedPref.key
                        val prefsName = sharedPref.fileName
                        if (!toSave.containsKey(prefsName)) {
                            toSave[prefsName] =
                                appContext.getSharedPreferences(
                                    prefsName,
                                    Context.MODE_PRIVATE
                                )
                                    .edit()
                        }
                        val editor = toSave[prefsName]!!
                        when (rawValue) {
                            is Int -> {
                                editor.putInt(storageKey, rawValue)
                            }
                            is Long -> {
                                editor.putLong(storageKey, rawValue)
                            }
                            is Double -> {
                                // SharedPreferences has no double setter, so doubles are narrowed
                                // to float; for example 0.1 is stored as the float nearest to 0.1.
                                editor.putFloat(storageKey, rawValue.toFloat())
                            }
                            is Float -> {
                                editor.putFloat(storageKey, rawValue)
                            }
                            is Boolean -> {
                                editor.putBoolean(storageKey, rawValue)
                            }
                            is String -> {
                                editor.putString(storageKey, rawValue)
                            }
                            else -> {
                                // Other values, such as nested JSON objects, arrays or
                                // JSONObject.NULL, are not stored, and the key is logged as
                                // failed.
                                shouldSave = false
                            }
                        }
                        if (shouldSave) {
                            // Records the raw JSON key, not the resolved storage key, in the
                            // written set; continue skips the failure log.
                            analytics.writtenValues.add(jsonKey)
                            continue
                        }
                    }
                    Log.d(
                        "UserMessagingPlatform",
                        "Failed writing key: $jsonKey"
                    )
                }

                // The written-key set is saved before the per-file editors; all of them use apply,
                // so the disk writes are queued rather than done before returning.
                analytics.preferences.edit()
                    .putStringSet("written_values", analytics.writtenValues)
                    .apply()

                for (transaction in toSave.values) {
                    transaction.apply()
                }
            }
            "clear" -> {
                // optJSONArray gives null for a missing or non-array value, and that case is
                // treated like an empty list.
                val keys = args.optJSONArray("keys")
                if (keys == null || keys.length() == 0) {
                    Log.d(
                        "UserMessagingPlatform",
                        "Action[clear]: wrong args.$args"
                    )
                    return true
                }

                // The set drops duplicate keys, so each one is removed only once; empty strings
                // are skipped with a log line.
                val keysSet: MutableSet<String> = HashSet()
                for (i in 0 until keys.length()) {
                    val key = keys.optString(i)
                    if (TextUtils.isEmpty(key)) {
                        Log.d(
                            "UserMessagingPlatform",
                            "Action[clear]: empty key at index: $i"
                        )
                        continue
                    }
                    keysSet.add(key)
                }

                val toClear = HashMap<String, SharedPreferences.Editor>()
                for (key in keysSet) {
                    val sharedPref =
                        StorageKeys.resolve(
                            appContext,
                            key
                        )
                    if (sharedPref == null) {
                        Log.d(
                            "UserMessagingPlatform",
                            "clearKeys: unable to process key: $key"
                        )
                        continue
                    }
                    val prefsName = sharedPref.fileName
                    if (!toClear.containsKey(prefsName)) {
                        toClear[prefsName] =
                            appContext.getSharedPreferences(
                                prefsName,
                                Context.MODE_PRIVATE
                            )
                                .edit()
                    }
                    val editor = toClear[prefsName]!!
                    // Removes the resolved storage key from its own file; editors are grouped per
                    // file as in write.
                    editor.remove(sharedPref.key)
                }

                for (editor in toClear.values) {
                    editor.apply()
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Pushes the current node onto the stack in secondary and makes node current; up reverses
     * this, so calls must come in pairs.
     */
    override fun down(node: Any?) {
        (secondary as  ArrayList<Any?>).add(tertiary)
        tertiary = node
    }

    /**
     * Readies the current node in tertiary for reuse. It must be attached; any interop view is
     * re-added or notified, the modifier chain is reset and then reattached, and the node is
     * rekeyed under a new semantics id.
     */
    override fun reuse() {
        val toResetNode = ( tertiary as LayoutNode)
        val nodes = toResetNode.nodes
        if (!toResetNode.isAttached) {
            Checks.throwIllegalState("onReuse is only expected on attached node")
        }
        val holder = toResetNode.interopViewHolder
        if (holder != null) {
            val view: View = holder.view
            // A hosted view that has left its holder is added back; otherwise the holder's reuse
            // callback runs.
            if (view.parent !== holder) {
                holder.addView(view)
            } else {
                holder.onReuse.invoke()
            }
        }
        toResetNode.subcompositionsState?.reuse(false)
        toResetNode.semanticsUpdatePending = false
        // A deactivated node only has its flag cleared; its modifier chain is not walked.
        if (toResetNode.isDeactivated) {
            toResetNode.isDeactivated = false
        } else {
            // Three passes from the tail towards the head: reset, detach, then mark as detached.
            val tail: ModifierNode? = toResetNode.nodes.tail as ChainTail
            // Each loop restarts at the tail and follows parent links, so every reset finishes
            // before any detach starts, and every detach before any node is marked as detached.
            var current = tail
            while (current != null) {
                if (current.isAttached) {
                    current.reset()
                }
                current = current.parent
            }
            current = tail
            while (current != null) {
                if (current.isAttached) {
                    current.runDetachLifecycle()
                }
                current = current.parent
            }
            current = tail
            while (current != null) {
                if (current.isAttached) {
                    current.markAsDetached()
                }
                current = current.parent
            }
        }
        val oldSemanticsId = toResetNode.semanticsId
        // Takes the next id from the shared counter; the owner's layoutNodes map then drops the
        // old id and maps the new one to this node.
        toResetNode.semanticsId = SemanticsIds.counter.addAndGet(1)
        val owner = toResetNode.owner
        if (owner != null) {
            val view = owner as ComposeView
            view.layoutNodes.remove(oldSemanticsId)
            view.layoutNodes.set(toResetNode.semanticsId, toResetNode)
        }
        // Marks every modifier from head through child links as attached before the chain's attach
        // lifecycle runs.
        var attachNode = nodes.head as ModifierNode?
        while (attachNode != null) {
            attachNode.markAsAttached()
            attachNode = attachNode.child
        }
        nodes.runAttachLifecycle()
        // Semantics are invalidated only when the chain reports has(8).
        if (nodes.has(8)) {
            toResetNode.invalidateSemantics()
        }
        LayoutNode.rescheduleRemeasureOrRelayout(toResetNode)
        val currentOwner = toResetNode.owner
        if (currentOwner != null) {
            val view = currentOwner as ComposeView
            if (ComposeView.isAutofillSupported()) {
                val autofill = view.autofillController
                if (autofill != null) {
                    val hostView = autofill.view
                    val platformAutofill = autofill.platformAutofill
                    val trackedIds = autofill.trackedIds
                    // Autofill visibility follows the id change. The old id is reported hidden
                    // only if it was tracked, and the new id is tracked and reported visible only
                    // when the node's semantics declare a content type.
                    if (trackedIds.remove(oldSemanticsId)) {
                        platformAutofill.notifyVisibility(hostView, oldSemanticsId, false)
                    }
                    val config = toResetNode.semanticsConfiguration
                    if (config != null && config.props.contains(SemanticsProperties.contentType)) {
                        trackedIds.add(toResetNode.semanticsId)
                        platformAutofill.notifyVisibility(hostView, toResetNode.semanticsId, true)
                    }
                }
            }
            // Runs whenever an owner exists, even when autofill is unsupported.
            view.rectManager.invalidate(toResetNode, true)
        }
    }

    /**
     * Builds a new transport runtime on each call, from fresh time sources and whatever the three
     * providers return.
     */
    override fun get(): Any {
        return TransportRuntimeImpl(
            WallTimeSource(21),
            UptimeSource(21),
            ( (primary as SchedulerProvider).get() as Scheduler),
            ( (secondary as CompositeProvider).get() as og_2),
            ( (tertiary as UploaderProvider).get() as Uploader)
        )
    }

    override fun getDescription(): ClipDescription {
        return secondary as ClipDescription
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Move and remove act on the current node held in tertiary.
     */
    override fun move(from: Int, to: Int, count: Int) {
        (tertiary as LayoutNode).move(from, to, count)
    }

    override fun remove(index: Int, count: Int) {
        (tertiary as LayoutNode).removeAt(index, count)
    }

    /**
     * Passes the current value from tertiary first and the new value second.
     */
    override fun apply(value: Any?, changes: (Any?, Any?) -> Unit) {
        changes(getValue(), value)
    }

    /**
     * Pops the most recently pushed node back into tertiary; on an empty stack removeAt throws
     * IndexOutOfBoundsException.
     */
    override fun up() {
        val removedItem = (secondary as  ArrayList<Any?>).removeAt(
            (secondary as  ArrayList<Any?>).size - 1
        )
        tertiary = removedItem
    }

    /**
     * Counts down the latch that logEvent placed in tertiary, and only for the origin literal
     * checked; when no wait is in progress tertiary is null and the event is ignored.
     */
    override fun onEvent(origin: String?, params: Bundle?) {
        val latch = tertiary as CountDownLatch?
        if (latch != null && "_ae".equals(origin)) {
            latch.countDown()
        }
    }

    /**
     * Ordinals 0 and 1 add the node to primary or secondary and also to tertiary. Ordinals 2 and 3
     * add it only to tertiary when it has a lookahead root, else only to primary or secondary. For
     * example, ordinal 3 with no lookahead root goes to secondary alone. Any other ordinal throws.
     */
    fun enqueue(node: LayoutNode, invalidation: InvalidationKind) {
        val primarySet = primary as DepthSortedSet
        val secondarySet = secondary as DepthSortedSet
        val tertiarySet = tertiary as DepthSortedSet
        when (invalidation.ordinal) {
            0 -> {
                primarySet.add(node)
                tertiarySet.add(node)
            }
            1 -> {
                secondarySet.add(node)
                tertiarySet.add(node)
            }
            2 -> {
                if (node.lookaheadRoot != null) {
                    tertiarySet.add(node)
                } else {
                    primarySet.add(node)
                }
            }
            3 -> {
                if (node.lookaheadRoot != null) {
                    tertiarySet.add(node)
                } else {
                    secondarySet.add(node)
                }
            }
            else -> throw InvalidStateException(0)
        }
    }

    override fun insertTopDown(index: Int, dragAndDropTarget: Any?) {
        ( dragAndDropTarget as LayoutNode)
    }

    /**
     * Tells the root's owner, if the root is attached to one, that a batch of changes has ended.
     */
    override fun onEndChanges() {
        val owner = (primary as LayoutNode).owner
        if (owner != null) {
            (owner as ComposeView).onEndApplyChanges()
        }
    }

    /**
     * Gathers the names of null required fields; both missing gives " backendName priority" in the
     * message. The context is built only when none is missing, and the byte array in secondary may
     * stay null.
     */
    fun buildBackendRequest(): BackendContext {
        var str = ""
        if (primary as String? == null) {
            str = "$str backendName"
        }
        if (tertiary as Priority? == null) {
            str = str + " priority"
        }
        if (str.isEmpty()) {
            return BackendContext(
                (primary as String), (secondary as ByteArray?), (tertiary as  Priority)
            )
        }
        throw IllegalStateException(("Missing required properties:" + str))
    }

    /**
     * Empties the stack, makes the root current again and removes all of the root's children.
     */
    fun reset() {
        (secondary as  ArrayList<Any?>).clear()
        tertiary = primary
        (primary as LayoutNode).removeAll()
    }

    /**
     * True only when the node has a lookahead root and sits in primary or secondary; tertiary is
     * not checked, and a node without a lookahead root always gives false.
     */
    fun isQueued(owner: LayoutNode): Boolean {
        val withoutLookahead = owner.lookaheadRoot == null
        val queued = (primary as DepthSortedSet).nodes.contains(owner) ||
            (secondary as DepthSortedSet).nodes.contains(owner)
        return !withoutLookahead && queued
    }

    @Throws(IOException::class)
    fun encodeToStream(message: MetricsMessage, jsonOut: ByteArrayOutputStream) {
        val delegate = tertiary as HashMap<*, *>
        val dataMessage = ProtobufOutput(
            jsonOut,
            delegate,
            (primary as HashMap<*, *>),
            (secondary as  ObjectEncoder))
        // The MetricsMessage encoder comes from the per-type map in tertiary; if that map has
        // none, EncodingException is thrown before anything is written.
        val encode: Encoder = delegate[MetricsMessage::class.java] as ObjectEncoder?
                ?: throw EncodingException(("No encoder for ".plus(MetricsMessage::class.java.toString())))
        encode
            .encode(message, dataMessage)
    }

    /**
     * Synchronizing on secondary lets only one call at a time install a latch in tertiary, log the
     * event, and then block up to 500 ms for onEvent to count it down. A timeout or an
     * interruption is only logged, and tertiary is reset to null in both cases.
     */
    override fun logEvent(originLookup: Bundle?) {
        synchronized((secondary as  Any)) {
            val logger: Logger = Logger.instance
            logger.debug(
                "Logging event _ae to Firebase Analytics with params " + originLookup
            )
            tertiary = CountDownLatch(1)
            (primary as  OriginEventLogger).logEvent(originLookup)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                if ((tertiary as CountDownLatch).await(500L, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.error("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (unused: InterruptedException) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null)
            }
            tertiary = null
        }
    }

    fun getValue(): Any? {
        return tertiary
    }

    /**
     * Gives the current input's position, or -1 before loadExtractor has stored an input.
     */
    fun getPosition(): Long {
        val defaultTrackSelector = tertiary as DefaultExtractorInput?
        return defaultTrackSelector?.position ?: -1L
    }

    /**
     * Stores a new input over the reader in tertiary on every call. An extractor chosen earlier is
     * kept and is not initialized again. Otherwise a single candidate is taken without sniffing,
     * and several candidates are sniffed in order, the first match winning.
     */
    @Throws(UnrecognizedFormatException::class)
    fun loadExtractor(
        dataReader: DataReader,
        uri: Uri, map: Map <*, *>,
        position: Long, length: Long, output: ExtractorOutput
    ) {
        val defaultExtractorInput = DefaultExtractorInput(dataReader, position, length)
        tertiary = defaultExtractorInput
        if (secondary as Extractor? != null) {
            return
        }
        val extractors = (primary as ExtractorsFactory).createExtractors(uri, map)
        val expectedSize = extractors.size
        val empty = ImmutableSeq.EMPTY
        CollectionUtils.checkNonnegative(expectedSize, "expectedSize")
        val list = ListBuilder(expectedSize)
        // After each sniff the peek is rewound to 0, and the read position must still equal the
        // starting position, so every candidate sees the same bytes.
        if (extractors.size != 1) {
            val iterator = extractors.iterator()
            while (iterator.hasNext()) {
                val extractor = iterator.next()
                var stateValid : Boolean
                try {
                    if (extractor.sniff(defaultExtractorInput)) {
                        this.secondary = extractor
                        defaultExtractorInput.peekPosition = 0
                        break
                    }
                    // The failure details of rejected extractors are collected for the exception
                    // thrown when none match.
                    list.addAll(extractor.getFailureDetails())
                    stateValid = secondary != null || defaultExtractorInput.position == position
                } catch (unused: EOFException) {
                    stateValid = secondary != null || defaultExtractorInput.position == position
                } catch (th: Throwable) {
                    Assertions.checkState(
                        secondary != null || defaultExtractorInput.position == position
                    )
                    defaultExtractorInput.peekPosition = 0
                    throw th
                }
                Assertions.checkState(stateValid)
                defaultExtractorInput.peekPosition = 0
            }
            // The message lists the candidates' names joined by commas.
            if (secondary as Extractor? == null) {
                throw UnrecognizedFormatException(
                    "None of the available extractors ("
                            + Joiner(", ").join(
                        CollectionUtils.transform(ImmutableSeq.copyOf(extractors), ExtractorNameFunction(26))
                    )
                            + ") could read the stream.",
                    list.build()
                )
            }
        } else {
            this.secondary = extractors[0]
        }
        (secondary as Extractor)
            .init(
                output
            )
    }

    /**
     * True while any of the three sets still holds a node.
     */
    fun hasPending(): Boolean {
        return !((primary as DepthSortedSet).nodes.isEmpty() &&
                (tertiary as DepthSortedSet).nodes.isEmpty() &&
                (secondary as DepthSortedSet).nodes.isEmpty())
    }

    /**
     * Rejects null right away, so buildBackendRequest reports backendName as missing only when no
     * name was set, or when primary started out null.
     */
    fun setBackendName(backendName: String?){
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    /**
     * Works only when tertiary was given an Executor.
     */
    override fun executor(): Executor {
        return tertiary as  Executor }

    /**
     * Kind 10 returns the kind 14 instance from buildSnapshot. Every other kind builds a
     * ConsentInformationImpl, which needs ComponentHolders in primary and tertiary and a
     * CompositeProvider in secondary.
     */
    override fun createConsentInformation(): Any = when (kind) {
        10 -> buildSnapshot()

        else  -> ConsentInformationImpl(
            (primary as ComponentHolder).provide() as ConsentStorage ,
            (secondary as CompositeProvider).provide() ,
            (tertiary as ComponentHolder).provide() as ConsentForms)
    }
}
