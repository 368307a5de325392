/*
 * Wraps a single untyped target object and implements many unrelated interfaces over it: menu and
 * panel callbacks, resource fetching, a content provider query, SQL argument binding, locking, a
 * Retrofit call adapter, MediaCodec input, app directory lookup and track-name formatting. Each
 * constructor picks a kind number and a target. Among the methods, only onMenuItemSelected and
 * onPanelClosed branch on kind. Every other method just casts target to the type it needs, so
 * calling a method whose type does not match the target throws ClassCastException. The descriptor
 * builder methods return this, and build returns the target itself.
 */
package app.adapter

import adsession.FlagRegistry
import adsession.JsSessionService
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import annotations.AnnotationSet
import app.core.ConfigProvider
import bridge.JsMessage
import cache.LruMap
import app.billing3.ApiCallback
import callbacks.MultiCallback
import cancel.CallCancelHandler
import codec.CodecAdapter
import collection.LongKeyMap
import com.mivodex.zeus.R
import com.google.ads.interactivemedia.v3.internal.zzda
import com.google.android.gms.internal.ads.eq0
import com.google.android.gms.internal.ads.f8_2
import com.google.android.gms.internal.ads.f91
import com.google.android.gms.internal.ads.g8_2
import com.google.android.gms.internal.ads.lg_2
import com.google.android.gms.internal.ads.vs_2
import com.google.android.gms.internal.measurement.c4_2
import common.LoadOptions
import app.dispatch2.NumberUtils
import compat.TaggedViewHolder
import app.tab.PlayerEventListener
import app.tab.TypedDelegate
import descriptor.DeclarationOwner
import descriptor.Descriptor
import descriptor.DescriptorBuilder
import descriptor.Range
import descriptor.Visibility
import dirs.AppDirectories
import emoji.EmojiLoader
import events.EventSource
import fonts.FontProviderQuery
import fragment.FragmentContainer
import fragment.FragmentRegistry
import fragment.MenuProviderEntry
import fragment.PendingSenderRequest
import java.io.File
import java.lang.reflect.Type
import java.net.URL
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import js.JsMessageHandler
import listener.TaggedListener
import loading.FixedValue
import loading.LoadCallback
import locks.LockHandle
import media.MimeUtil
import media.TrackFormat
import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import names.Name
import org.json.JSONException
import org.json.JSONObject
import overlay.OverlayManager
import parsing.ParserFactory
import pointer.PointerChange
import pointer.PointerSnapshot
import pointer.RawPointer
import app.coroutines2.GestureTargetView
import query.PooledQuery
import request.RequestContext
import resource.Resource
import resource.ResourceFetcher
import resource.UrlResourceLoader
import result.ActivityOutcome
import result.ResultCallback
import retrofit2.Call
import retrofit2.CallAdapter
import service.ServiceControl
import session.SessionHandle
import sink.EventSink
import sources.SourceElement
import sql.ArgumentBinder
import sql.BoundQuery
import state.ObservableValue
import state.States
import storage.StoragePaths
import stub.StubDescriptor
import tracking.TrackedSession
import app.typeface.TypefaceCompatBase
import types.TypeRef

/**
 * Multi-purpose adapter; which of its roles is active depends on [kind] and on what [target] holds.
 */
class TaggedWrapper(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : PresenterCallback, MenuCallback, ResourceFetcher, ResultCallback, JsMessageHandler, StoragePaths, CodecAdapter, FontProviderQuery, PlayerEventListener, ServiceControl, LockHandle, BoundQuery, CallAdapter<Any, Any>, f8_2, DescriptorBuilder {

    /**
     * Chooses a default target from the kind alone: kind 10 starts with no target, kind 12 with an
     * empty LongKeyMap (the cache mergeEntries relies on), and any other kind with an LruMap built
     * from (5, 1.0f, false).
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            10 -> null
            12 -> LongKeyMap(null)
            else -> LruMap(5, 1.0f, false)
        }
    )

    /**
     * Kind 13 holds an unstable provider client for the uri. Android returns null when no provider
     * matches, which is why query and close treat the target as nullable.
     */
    constructor(context: Context, uri: Uri) : this(13, context.contentResolver.acquireUnstableContentProviderClient(uri))

    /**
     * Kind 11 holds Resources, which getTrackName, getRoleLabel, getTrackLabel and, once it has
     * two parts to join, joinNonEmpty need for their localized strings.
     */
    constructor(resources: Resources) : this(11, resources)

    // API 30 and above get a holder that also keeps the view itself.
    constructor(view: View) : this(
        24,
        if (Build.VERSION.SDK_INT >= 30) {
            // Both branches wrap the view with tag 11, so the target of kind 24 is a holder, never
            // the View itself.
            TaggedViewHolder(11, view).apply { boundView = view }
        } else {
            TypedDelegate(11, view)
        }
    )

    constructor(source: EventSource, sink: EventSink) : this(29, sink) {
        // This body runs after the primary constructor has set kind and target, so the listener is
        // registered only with a fully initialized wrapper.
        source.register(TaggedListener(1, this))
    }

    /** Kind 2 is ScopedLoadState; its state is the target. */
    constructor(scope: kotlinx.coroutines.CoroutineScope, repository: suspend () -> Any?) : this(2, ScopedLoadState(scope, repository).state)

    /**
     * Pairs with lock below. The target must be the ReentrantLock that the current thread holds,
     * or ReentrantLock throws IllegalMonitorStateException.
     */
    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    /**
     * Binds each stored argument of the PooledQuery target by its type code: 1 long, 2 double, 3
     * string, 4 blob, 5 null. Any other code binds nothing at that position. The loop starts at 1,
     * so slot 0 of every array is never read. Example: argTypes [0, 3, 1] binds stringArgs[1] at 1
     * and longArgs[2] at 2.
     */
    override fun dispatchTrackMetadata(d: ArgumentBinder) {
        val sourceList = target as PooledQuery
        var i = 1
        val size = sourceList.argTypes.size
        while (i < size) {
            when (sourceList.argTypes[i]) {
                1 -> d.bindLong(i, sourceList.longArgs[i])
                2 -> d.bindDouble(i, sourceList.doubleArgs[i])
                // A type 3 or type 4 entry whose value is null fails the non-null assertion with
                // NullPointerException before anything is bound at that index.
                3 -> d.bindString(i, sourceList.stringArgs[i]!!)
                4 -> d.bindBlob(i, sourceList.blobArgs[i]!!)
                5 -> d.bindNull(i)
            }
            i++
        }
    }

    /**
     * Like every with and as method of the descriptor builder here, this ignores its argument and
     * returns this, so a chain of builder calls changes nothing and only the target returned by
     * build matters.
     */
    override fun withName(name: Name): DescriptorBuilder {
        return this
    }

    /**
     * Turns the RawPointer list in d.primary into a LongKeyMap of PointerChange keyed by pointer
     * id. Each pointer is paired with its earlier state from the LongKeyMap target, which persists
     * across calls. A pointer with no stored snapshot uses its own uptime and position as its
     * earlier values, and false as its earlier down flag.
     */
    fun mergeEntries(d: RequestContext, v: GestureTargetView): c4_2 {
        val cacheMap = target as LongKeyMap
        val localEntries = d.primary as List<*>
        val changes = LongKeyMap(localEntries.size)
        var i = 0
        val n = localEntries.size
        while (i < n) {
            val localEntry = localEntries[i] as RawPointer
            val hash = localEntry.id
            val existing = cacheMap.get(hash) as PointerSnapshot?
            var existingSyncId: Long
            var existingTimestamp: Long
            var finalType: Boolean
            if (existing == null) {
                existingSyncId = localEntry.uptime
                existingTimestamp = localEntry.position
                finalType = false
            } else {
                existingSyncId = existing.uptime
                finalType = existing.down
                // The stored snapshot keeps a screen position, so it goes through v.toLocal before
                // it becomes the previous position in the change.
                existingTimestamp = v.toLocal(existing.screenPosition)
            }
            // This is the pointer id again, the same key as hash, so changes and the cache stay
            // keyed identically.
            val mergedTimestamp = localEntry.id
            changes.put(
                mergedTimestamp,
                PointerChange(
                    mergedTimestamp,
                    localEntry.uptime,
                    localEntry.position,
                    localEntry.down,
                    localEntry.pressure,
                    existingSyncId,
                    existingTimestamp,
                    finalType,
                    localEntry.type,
                    localEntry.historical,
                    localEntry.scrollDelta,
                    localEntry.originalPosition
                )
            )
            // Only pointers that are still down are remembered. An up pointer is removed, so a
            // later pointer reusing that id starts again with no previous state.
            if (localEntry.down) {
                cacheMap.put(hash, PointerSnapshot(localEntry.uptime, localEntry.screenPosition, localEntry.down))
            } else {
                cacheMap.remove(hash)
            }
            i++
        }
        // The context d is returned alongside the changes built from it.
        return c4_2(changes, d)
    }

    /**
     * Queries through the held client with the fixed selection "query = ?", which selectionArgs
     * fill. The result is null when the client is null, and also when the provider process throws
     * RemoteException, which is logged rather than rethrown.
     */
    override fun query(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        val contentProviderClient = target as ContentProviderClient?
        try {
            return contentProviderClient?.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorBuilder {
        return this
    }

    override fun openMenu(l: MenuModel): Boolean {
        // Returns true even when the window has no callback and nothing is notified; 108 is passed
        // through as the callback's first argument.
        val config = target as TabConfig
        val window = config.window
        val callback = window.callback
        callback?.onMenuOpened(108, l)
        return true
    }

    override fun asTyped(list: List<*>): DescriptorBuilder {
        return this
    }

    override fun getIdentifier(): String {
        // The identifier is the SQL text itself, so two PooledQuery targets with the same SQL
        // report the same identifier.
        return (target as PooledQuery).sql
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Applies an overlay event to the OverlayManager target. A non-empty eq.b becomes the
     * manager's adUnitId unless the flag read from FlagRegistry is true. Then eq.a picks a
     * dispatch: 8152 opened, 8153 clicked, 8155 close.
     */
    fun onLmdOverlayEvent(eq: eq0) {
        val manager = target as OverlayManager
        val adUnitId = eq.b
        val eventType = eq.a
        if (!TextUtils.isEmpty(adUnitId)) {
            if (!(FlagRegistry.instance.flags.read(lg_2.ib) as Boolean)) {
                manager.adUnitId = adUnitId
            }
        }
        when (eventType) {
            8152 -> manager.dispatchEvent("onLMDOverlayOpened", HashMap())
            8153 -> manager.dispatchEvent("onLMDOverlayClicked", HashMap())
            8155 -> manager.dispatchEvent("onLMDOverlayClose", HashMap())
            // 8157 resets the manager's ad unit, overlay state and open flag without dispatching
            // any event.
            8157 -> {
                manager.adUnitId = null
                manager.overlayState = null
                manager.isOpen = false
            }
            // The three failure codes share one event and pass the code as the error text: 8161
            // sends error "8161". Any code not listed is ignored.
            8160, 8161, 8162 -> {
                val params = HashMap<String, Any>()
                params["error"] = eventType.toString()
                manager.dispatchEvent("onLMDOverlayFailedToOpen", params)
            }
        }
    }

    override fun getDrmSession(): SessionHandle? {
        // Yields null when pathHolder is null, and also when its session is null, unlike
        // getDataDir, which asserts pathHolder.
        val wrapper = (target as AppDirectories).pathHolder
        return wrapper?.session as SessionHandle?
    }

    override fun asFinal(): DescriptorBuilder {
        return this
    }

    override fun getBackupDir(): File {
        return (target as AppDirectories).backupDir
    }

    /**
     * flush, start, clearState and shutdown have empty bodies, so for this class they are no-ops
     * whatever the target is.
     */
    override fun flush() {
    }

    override fun onMenuItemSelected(l: MenuModel, item: MenuItem): Boolean {
        // Kind 1, and every kind other than 19, reports the item as not handled.
        when (kind) {
            1 -> return false
            19 -> {
                val menuView = target as ActionMenuView
                val menuPresenter = menuView.m0
                if (menuPresenter == null) {
                    return false
                }
                // The value held in menuView.m0 must be a TypedDelegate whose target is the
                // Toolbar, or these casts throw.
                val toolbar = (menuPresenter as TypedDelegate).target as Toolbar
                var handled = false
                // Menu providers are asked in list order, and the first that reports handling ends
                // the loop. Only when none handles the item does the window callback reached
                // through toolbar.u0 get it, with 0 as the id.
                for (listener: MenuProviderEntry in toolbar.s0.menuProviders as CopyOnWriteArrayList<MenuProviderEntry>) {
                    if (listener.provider.handleItemSelected()) {
                        handled = true
                        break
                    }
                }
                if (!handled) {
                    val callback = toolbar.u0
                    if (callback != null) {
                        handled = ((callback as MultiCallback).owner as ToolbarMenuHost).windowCallback.onMenuItemSelected(0, item)
                    }
                }
                return handled
            }
            else -> return false
        }
    }

    override fun getTempDir(): File {
        return (target as AppDirectories).tempDir
    }

    override fun start() {
    }

    override fun asPrimary(): DescriptorBuilder {
        return this
    }

    /**
     * Builds a label from the display name of the language, with its first code point uppercased
     * in the display locale, joined with the role labels. "und" and empty languages add no name.
     * Example: "fr" in a French display locale gives "français", which becomes "Français". If the
     * join is empty, a non-empty s.label is used, or else "".
     */
    fun getTrackLabel(s: TrackFormat): String {
        val language = s.language
        var name: String
        name = if (!TextUtils.isEmpty(language) && language != "und") {
            val base = Locale.forLanguageTag(language!!)
            val loc = NumberUtils.defaultDisplayLocale()
            var dn = base.getDisplayName(loc)
            if (!TextUtils.isEmpty(dn)) {
                try {
                    // Working in code points means a surrogate pair is never split. An
                    // IndexOutOfBoundsException is swallowed and leaves the display name
                    // unchanged.
                    val firstCp = dn.offsetByCodePoints(0, 1)
                    dn = dn.substring(0, firstCp).uppercase(loc) + dn.substring(firstCp)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                dn = ""
            }
            dn
        } else {
            ""
        }
        val roles = this.getRoleLabel(s)
        var result = this.joinNonEmpty(name, roles)
        if (result.isEmpty()) {
            val fallback = s.label
            if (!TextUtils.isEmpty(fallback)) {
                result = fallback!!
            }
        }
        return result
    }

    override fun asNullable(): DescriptorBuilder {
        return this
    }

    override fun asLazy(): DescriptorBuilder {
        return this
    }

    override fun withOwner(owner: DeclarationOwner): DescriptorBuilder {
        return this
    }

    override fun asImmutable(): DescriptorBuilder { return this }

    override fun fetchByName(d: RequestContext, s: String): Resource {
        // Delegates without a null check, so this assumes a non-null ResourceFetcher target,
        // unlike the path, file and URL variants.
        return (target as ResourceFetcher).fetchByName(d, s)
    }

    override fun clearState() {
    }

    override fun J(g: g8_2) {
        (target as vs_2).d(g)
    }

    override fun withSource(w: SourceElement): DescriptorBuilder {
        return this
    }

    override fun withType(type: TypeRef): DescriptorBuilder {
        return this
    }

    /**
     * A delegate target takes priority. With a null target, the path is parsed through
     * TypefaceCompatBase using the LoadOptions from d.options.
     */
    override fun fetchByPath(d: RequestContext, s: String): Resource {
        val encoder = target as ResourceFetcher?
        if (encoder != null) {
            return encoder.fetchByPath(d, s)
        }
        return TypefaceCompatBase.parse(s, d.options as LoadOptions).resource
    }

    override fun asInline(): DescriptorBuilder {
        return this
    }

    /**
     * The offset is always 0, so size counts bytes from the start of the buffer. Note the
     * parameter order: pts comes before size here, while MediaCodec takes size first.
     */
    override fun queueInput(index: Int, pts: Long, size: Int, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, pts, flags)
    }

    override fun queueSecureInput(index: Int, pool: f91, timeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, pool.i, timeUs, flags)
    }

    /**
     * Pairs the result with the oldest pending request. pollFirst removes that request even if its
     * fragment is no longer found, so each result consumes exactly one request in launch order. An
     * empty queue or an unknown fragment logs a warning and drops the result.
     */
    override fun onSenderResult(r: Any?) {
        val senderResult = r as ActivityOutcome
        val manager = target as FragmentRegistry
        val request = manager.launchedSenders.pollFirst() as PendingSenderRequest?
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this)
            return
        }
        // who holds the request code and targetWho the fragment's identifier; deliverResult gets
        // the request code first.
        val who = request.requestCode
        val targetWho = request.who
        val fragment = manager.store.findByWho(targetWho)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $targetWho")
            return
        }
        fragment.deliverResult(who, senderResult.resultCode, senderResult.data)
    }

    override fun closeMenu(l: MenuModel, z: Boolean) {
        // The z flag is ignored. Only the menu is forwarded to the TabConfig target.
        val config = target as TabConfig
        config.onMenuClosed(l)
    }

    override fun withVisibility(visibility: Visibility): DescriptorBuilder {
        return this
    }

    override fun shutdown() {
    }

    override fun getDataDir(): File {
        // The non-null assertion throws NullPointerException when pathHolder is null, and the cast
        // fails if its file is not a File.
        return (target as AppDirectories).pathHolder!!.file as File
    }

    /**
     * Returns this wrapper as the ResourceFetcher, so its fetch methods delegate to the target or
     * use the built-in loaders.
     */
    override fun asBuilder(): ResourceFetcher {
        return this
    }

    override fun withRange(range: Range): DescriptorBuilder {
        return this
    }

    /**
     * Expects a JSON payload such as {"method":"finishSession","data":{"adSessionId":"x"}}.
     * adSessionId is read before the method is checked, so any message without data.adSessionId
     * fails even when its method would be ignored. A malformed payload raises JSONException, which
     * goes to zzda.a and is not rethrown.
     */
    override fun handleJsMessage(a: JsMessage) {
        val service = target as JsSessionService
        val msg = a.payload()
        try {
            val json = JSONObject(msg)
            val method = json.getString("method")
            val adSessionId = json.getJSONObject("data").getString("adSessionId")
            if (method == "startSession") {
                service.startSession(adSessionId)
            } else if (method == "finishSession") {
                // finishSession on an unknown id does nothing. A known session is finished before
                // it is removed from the map.
                val sessions = service.sessions as HashMap<Any?, Any?>
                val session = sessions[adSessionId] as TrackedSession?
                if (session != null) {
                    session.finish()
                    sessions.remove(adSessionId)
                }
            }
        } catch (e: JSONException) {
            zzda.a("Error parsing JS message in JavaScriptSessionService.", e)
        }
    }

    /**
     * Kind 1 forwards the close only while the overflow is showing. Otherwise it re-opens the menu
     * if onPreparePanel(0, null, l) returns true. Kind 19 forwards to menuView.h0 when it is
     * present.
     */
    override fun onPanelClosed(l: MenuModel) {
        when (kind) {
            1 -> {
                val window = target as ToolbarMenuHost
                val callback = window.windowCallback
                if (window.decor.toolbarView.isOverflowShowing()) {
                    callback.onPanelClosed(108, l)
                } else if (callback.onPreparePanel(0, null, l)) {
                    callback.onMenuOpened(108, l)
                }
            }
            19 -> {
                val menuView = target as ActionMenuView
                menuView.h0?.onPanelClosed(l)
            }
            else -> {
                val toolbar = target as Toolbar
                val menuView2 = toolbar.f.f0
                // Providers are told the menu closed only when toolbar.f.f0 is absent or its menu
                // is not shown. toolbar.A0 is notified in both cases.
                if (menuView2 == null || !menuView2.isMenuShown()) {
                    val iterator = toolbar.s0.menuProviders as CopyOnWriteArrayList<MenuProviderEntry>
                    for (listener: MenuProviderEntry in iterator) {
                        listener.provider.onMenuClosed()
                    }
                }
                val menuPresenter = toolbar.A0
                menuPresenter?.onPanelClosed(l)
            }
        }
    }

    override fun applyParameters(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    override fun getCacheFileDir(): File {
        return (target as AppDirectories).cacheFileDir
    }

    /**
     * A delegate target takes priority. With a null target, the file is loaded by path through
     * MultiCallback.loadFile with a ParserFactory built from 29.
     */
    override fun fetchByFile(d: RequestContext, file: File): Resource {
        val encoder = target as ResourceFetcher?
        if (encoder != null) {
            return encoder.fetchByFile(d, file)
        }
        val z = d.options as LoadOptions
        return MultiCallback.loadFile(ParserFactory(29), file.path, z).outcome.resource
    }

    override fun getNoBackupDir(): File {
        return (target as AppDirectories).noBackupDir
    }

    override fun withKind(i: Int): DescriptorBuilder {
        return this
    }

    override fun getLogDir(): File {
        return (target as AppDirectories).logDir
    }

    override fun responseType(): Type {
        // The wrapper reports its target as the response type, so a call adapter built this way
        // needs a Type target.
        return target as Type
    }

    /**
     * Returns a completable rather than a response. The cancel handler is attached before enqueue,
     * so it is in place even if the call finishes at once. ApiCallback forwards the call's outcome
     * to the completable.
     */
    override fun adapt(call: Call<Any>): Any {
        val completable = ConfigProvider.newCompletable()
        completable.onCompletion(CallCancelHandler(completable, call, 1))
        val callback = ApiCallback()
        callback.delegate = completable
        call.enqueue(callback)
        return completable
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }

    /**
     * Guesses the track type when MimeUtil does not know the sample MIME type. It tries a video or
     * audio MIME in codecs, then any known width or height (video, 2), then a known channel count
     * or sample rate (audio, 1). Example: 1920x1080 at 2500000 gives the resolution and 2.5
     * bitrate strings, joined after any role label.
     */
    fun getTrackName(s: TrackFormat): String {
        val resources = target as Resources
        val mime = s.sampleMimeType
        val bitrate = s.bitrate
        val sampleRate = s.channelCount
        val width = s.width
        val height = s.height
        val subMime = s.codecs
        var trackType = MimeUtil.trackTypeOf(mime)
        if (trackType == -1) {
            if (MimeUtil.videoMimeOf(subMime) != null) {
                trackType = 2
            } else if (MimeUtil.audioMimeOf(subMime) != null) {
                trackType = 1
            } else if (width != -1 || height != -1) {
                trackType = 2
            } else if (sampleRate != -1 || s.sampleRate != -1) {
                trackType = 1
            }
        }
        var trackName = if (trackType == 2) {
            val resolution = if (width != -1 && height != -1) resources.getString(R.string.exo_track_resolution, width, height) else ""
            val bitrateStr = if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f) else ""
            this.joinNonEmpty(this.getRoleLabel(s), resolution, bitrateStr)
        } else if (trackType == 1) {
            // sampleRate holds s.channelCount. Values below 1 add no channel text; 6 or 7 give 5.1
            // and 8 gives 7.1. The audio branch uses getTrackLabel, which includes the language,
            // whereas the video branch uses only roles.
            val channelInfo = if (sampleRate == -1 || sampleRate < 1) {
                ""
            } else when (sampleRate) {
                1 -> resources.getString(R.string.exo_track_mono)
                2 -> resources.getString(R.string.exo_track_stereo)
                6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                else -> resources.getString(R.string.exo_track_surround)
            }
            val bitrateStr = if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f) else ""
            this.joinNonEmpty(this.getTrackLabel(s), channelInfo, bitrateStr)
        } else {
            this.getTrackLabel(s)
        }
        // An empty name becomes the unknown string, with the language added when it is not blank.
        // For example, "und" produces no label earlier and lands here as unknown with "und".
        if (trackName.isEmpty()) {
            val fallback = s.language
            trackName = if (fallback == null || fallback.trim().isEmpty()) {
                resources.getString(R.string.exo_track_unknown)
            } else {
                resources.getString(R.string.exo_track_unknown_name, fallback)
            }
        }
        return trackName
    }

    /**
     * Both locals read roleFlags. Bits 2, 4 and 8 append alternate, supplementary and commentary
     * in that order, and any bit of mask 1088 appends closed captions. Example: flags 6 give
     * alternate joined with supplementary.
     */
    fun getRoleLabel(s: TrackFormat): String {
        val resources = target as Resources
        val uiOptions = s.roleFlags
        val selectionFlags = s.roleFlags
        var label = ""
        if (uiOptions and 2 != 0) {
            label = resources.getString(R.string.exo_track_role_alternate)
        }
        if (selectionFlags and 4 != 0) {
            label = this.joinNonEmpty(label, resources.getString(R.string.exo_track_role_supplementary))
        }
        if (selectionFlags and 8 != 0) {
            label = this.joinNonEmpty(label, resources.getString(R.string.exo_track_role_commentary))
        }
        if (selectionFlags and 1088 != 0) {
            return this.joinNonEmpty(label, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return label
    }

    // Joins the non-empty parts with the localized list separator.
    fun joinNonEmpty(vararg parts: String): String {
        // Example: ("", "A", "B") skips the empty part, holds "A", then formats "A" and "B"
        // through exo_item_list. All-empty input returns "". Resources are needed only once two
        // non-empty parts meet.
        var joined = ""
        for (part in parts) {
            if (!part.isEmpty()) {
                joined = if (TextUtils.isEmpty(joined)) {
                    part
                } else {
                    (target as Resources).getString(R.string.exo_item_list, joined, part)
                }
            }
        }
        return joined
    }

    /**
     * Does not use the target. When the loader state is 1, the result is a fixed true. Otherwise
     * it is a mutable value that starts false and is handed to the LoadCallback registered with
     * the loader.
     */
    fun loadedState(): ObservableValue {
        val loader = EmojiLoader.get()
        if (loader.loadState() == 1) {
            return FixedValue(true)
        }
        val loaded = States.mutableOf(false)
        loader.registerCallback(LoadCallback(loaded, this))
        return loaded
    }

    fun execPendingActions() {
        (target as FragmentContainer).manager.execPendingActions()
    }

    override fun asOpen(): DescriptorBuilder {
        return this
    }

    /**
     * A delegate target takes priority. With a null target, the URL is opened with the LoadOptions
     * from d.options and fetched.
     */
    override fun fetchUrl(d: RequestContext, url: URL): Resource {
        val encoder = target as ResourceFetcher?
        if (encoder != null) {
            return encoder.fetchUrl(d, url)
        }
        return UrlResourceLoader.open(url, d.options as LoadOptions).fetch().outcome.resource
    }

    override fun build(): Descriptor {
        // The result does not depend on any earlier builder call, since those all returned this
        // unchanged. A target that is not a StubDescriptor makes the cast throw.
        return target as StubDescriptor
    }

}
