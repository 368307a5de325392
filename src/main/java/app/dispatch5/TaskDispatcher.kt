/*
 * Runs one of many small tasks selected by an integer kind, each applied to a single target object
 * that is cast to the type that kind expects. The single invoke method switches on the kind and
 * either returns a value built from the target (a database helper, a TV channel, a cache manager,
 * an iterator, an input connection) or performs a side effect and returns Unit. Most branches are
 * one or two calls; the longest finds or creates a default TV preview channel, and another drains
 * pending callbacks from a shared pool under its lock. A kind with no matching branch falls
 * through to the zoom-scale read at the end.
 */
package app.dispatch5

import android.app.ActivityManager
import android.app.RemoteAction
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.tv.TvContract
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import app.core.Logger2
import app.core3.BundleFactory
import app.core3.FolderUpsertHandler
import app.core3.ImageRequester
import app.core3.PrefKey
import app.ads2.ServiceAdapter
import app.downloads.DownloadsLoader
import app.media.MediaUtils
import app.relay.EventBridge
import app.remote.KeyboardMode
import app.saveable.BundleHolder
import app.saveable.ValueHolder
import app.saveable.ValueResolver
import app.service.ServiceSource
import app.tab.TypedDelegate
import app.ixronia.TvRecommendationSync
import app.ui9.KeyValuePair
import app.ui10.CollectionHelpers
import app.adblock.AdblockConfig
import app.core2.LogState
import browser.plugins.YoutubeHdTab
import util.arrays.ChannelContract
import util.arrays.ChannelData
import util.arrays.ChannelLogoUtils
import util.hash.ArraySet
import com.garralia.remote.events.TvEvent
import com.common.components.webviewdialog.WebViewDialogController
import com.mivodex.zeus.App
import com.mivodex.zeus.R
import com.google.android.gms.internal.ads.a3_2
import com.google.android.gms.internal.ads.rr_2
import com.google.android.gms.internal.ads.ys_2
import com.rajat.pdfviewer.PinchZoomRecyclerView

import compose.ComposeStateHolder
import compose.ComposeState

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import fs.a0_2
import cache.CacheBackend
import cache.CacheManager
import prefs.AppPrefs
import vectors.NodeVector
import kp.a_2 as ClickCallback
import kp.k_2 as Callback2
import collections.CollectionUtils
import database.DatabaseConfig
import database.SqliteHelper
import common.Closeable2
import common.EmptyResult
import runtime.MultiHandler
import actions.RemoteActionHelper
import observers.EntryPool
import observers.PoolEntry
import results.ResultState
import nodes.NodeChainUtils
import x0.i_2
import input.InputHolder
import ui.CoroutineUtils
import ui.ScrollSnapshot
import ui.SnapshotHolder
import config.ConfigValue
import elements.ResettableNode
import elements.ResettableLayoutNode
import imagedecode.SettingsCleaner

/**
 * Pairs a kind number with the object that kind works on; the pairing must match, since each
 * branch casts the target without checking and a mismatch fails with a ClassCastException.
 */
class TaskDispatcher(
    val switchingField: Int,
    val target: Any,
) : ClickCallback {

    /**
     * Dispatches on switchingField, and each branch returns its own result type, so callers must
     * know which kind they created; side-effect branches return Unit.
     */
    override fun invoke(): Any? {
        // Scratch bit index used only by the pool-draining branch; it is reset to 0 after each
        // group, entry and drain pass so a later scan never starts mid-word.
        var bit = 0
        when (switchingField) {
            0 -> return target as ResultHolder
            1 -> {
                val config: DatabaseConfig = target as DatabaseConfig
                val name: String? = config.name
                var helper: SQLiteOpenHelper
                // A null name or a config without noBackup keeps the name as given; only a named
                // no-backup database is moved into the no-backup files directory, e.g. name
                // "app.db" becomes the absolute path of noBackupFilesDir/app.db.
                if (name == null || !config.noBackup) {
                    val context: Context = config.context
                    val nameValue: String? = config.name
                    val a: TypedDelegate = TypedDelegate(3)
                    val configValue: ConfigValue = config.configValue
                    val readOnly: Boolean = config.readOnly
                    helper = SqliteHelper(context, nameValue, a, configValue, readOnly)
                } else {
                    val context: Context = config.context
                    val externalFilesDir: File? = context.noBackupFilesDir
                    val file: File = File(externalFilesDir, name)
                    val helperContext: Context = config.context
                    val path: String = file.absolutePath
                    val a: TypedDelegate = TypedDelegate(3)
                    val configValue: ConfigValue = config.configValue
                    val readOnly: Boolean = config.readOnly
                    helper = SqliteHelper(helperContext, path, a, configValue, readOnly)
                }
                // WAL mode is applied after construction on both paths, so the config flag takes
                // effect whichever file location was chosen.
                helper.setWriteAheadLoggingEnabled(config.walEnabled)
                return helper
            }
            2 -> return (target as YoutubeHdTab).tab.state
            3 -> {
                val input: TvRecommendationSync = target as TvRecommendationSync
                val logState: Any? = LogState.current
                Logger2.d("TopSitesIxroNia", "init defaultChannel", null)
                val repo: rr_2 = input.channelManager
                val app: App = input.app
                // A non-null result is returned as is at the end of this branch; the search and
                // insert below run only when that call yields null.
                var inner: Any? = repo.x(app)
                if (inner == null) {
                    val intentUri: String = repo.i as String
                    val androidId: LinkedHashMap<Long, ChannelData> = repo.M as LinkedHashMap<Long, ChannelData>
                    // Walks the channels from the manager looking for one whose
                    // internal_provider_id is "default"; if the iterator runs out first, a new
                    // preview channel is inserted instead.
                    val c: Iterator<Any> = repo.v(app).iterator()
                                    var i0: Any
                                    do {
                                        // This branch always returns or throws, so the loop
                                        // condition below is only evaluated after c.next() has set
                                        // i0.
                                        if (!c.hasNext()) {
                                            val initialCapacity: ContentValues = ContentValues()
                                            initialCapacity.put("type", "TYPE_PREVIEW")
                                            initialCapacity.put("display_name", "ZEUS TV Browser")
                                            initialCapacity.put("internal_provider_id", "default")
                                            val uri: Uri? = Uri.parse(intentUri)
                                            initialCapacity.put("app_link_intent_uri", uri?.toString())
                                            val contentResolver: ContentResolver = app.contentResolver
                                            val a: Uri = ChannelContract.CONTENT_URI
                                            val channel: ChannelData = ChannelData()
                                            channel.values = initialCapacity
                                            val insert: Uri? = contentResolver.insert(a, channel.build())
                                            // A null insert result means the provider did not
                                            // create the channel, so the whole task fails rather
                                            // than continuing without an id.
                                            if (insert == null) {
                                                throw Exception("Channel URI is null")
                                            } else {
                                                val parseId: Long = ContentUris.parseId(insert)
                                                val drawable: Drawable? = app.getDrawable(R.mipmap.ic_launcher)
                                                var scaled: Bitmap? = null
                                                if (drawable != null) {
                                                    val width: Int = drawable.intrinsicWidth
                                                    val height: Int = drawable.intrinsicHeight
                                                    // A bitmap drawable is reused when its bitmap
                                                    // already matches the intrinsic size and scaled
                                                    // otherwise; any other drawable is rendered into a
                                                    // fresh ARGB_8888 bitmap of that size.
                                                    if (drawable is BitmapDrawable) {
                                                        if (drawable.bitmap == null) {
                                                            throw IllegalArgumentException("bitmap is null")
                                                        } else if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                                                            scaled = drawable.bitmap
                                                        } else {
                                                            scaled = Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                                                        }
                                                    } else {
                                                        // The original bounds are saved so they can be
                                                        // restored after drawing at 0,0, leaving the
                                                        // drawable's own bounds unchanged for other users of
                                                        // it.
                                                        val bounds: Rect = drawable.bounds
                                                        val left: Int = bounds.left
                                                        val top: Int = bounds.top
                                                        val right: Int = bounds.right
                                                        val bottom: Int = bounds.bottom
                                                        scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                                        drawable.setBounds(0, 0, width, height)
                                                        drawable.draw(Canvas(scaled))
                                                        drawable.setBounds(left, top, right, bottom)
                                                    }
                                                }
                                                if (scaled == null) {
                                                    throw Exception("Logo bitmap is null")
                                                } else {
                                                    val logoUri: Uri = TvContract.buildChannelLogoUri(parseId)
                                                    var failure: Exception? = null
                                                    // Only SQLiteException and IOException from writing
                                                    // the PNG are caught and logged; any other error
                                                    // propagates and aborts channel creation.
                                                    try {
                                                        val stream: OutputStream? = app.contentResolver.openOutputStream(logoUri)
                                                        try {
                                                            scaled.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                                            stream!!.flush()
                                                        } catch (e: Throwable) {
                                                            // On a write failure the stream is closed first, and
                                                            // any close error is attached as suppressed so the
                                                            // original exception is the one rethrown.
                                                            if (stream != null) {
                                                                try {
                                                                    stream.close()
                                                                } catch (closeError: Throwable) {
                                                                    e.addSuppressed(closeError)
                                                                }
                                                            }
                                                            throw e
                                                        }
                                                        stream!!.close()
                                                    } catch (e: SQLiteException) {
                                                        failure = e
                                                    } catch (e: IOException) {
                                                        failure = e
                                                    }
                                                    if (failure != null) {
                                                        Log.i("ChannelLogoUtils", "Failed to store the logo to the system content provider.\n", failure)
                                                    }
                                                    // Runs whether or not the direct PNG write above
                                                    // succeeded.
                                                    ChannelLogoUtils.storeLogo(app, parseId)
                                                    // The cache map keyed by channel id is checked
                                                    // before querying the provider; a freshly queried
                                                    // row is stored under its own id.
                                                    val get: ChannelData? = androidId.get(parseId)
                                                    if (get != null) {
                                                        inner = get
                                                    } else {
                                                        val channelUri: Uri = TvContract.buildChannelUri(parseId)
                                                        val query: Cursor? = app.contentResolver.query(channelUri, null, null, null, null as String?)
                                                        if (query == null) {
                                                            val cursorLogState: Any? = LogState.current
                                                            Logger2.w("RecommendationsChannel", "Cursor is null", null)
                                                        } else {
                                                            if (query.moveToNext()) {
                                                                val fromCursor: ChannelData = ChannelData.fromCursor(query)
                                                                inner = fromCursor
                                                                androidId.put(fromCursor.id(), fromCursor)
                                                            }
                                                            query.close()
                                                        }
                                                    }
                                                    // A missing cursor or empty result leaves inner
                                                    // null, which ends in an exception; otherwise the
                                                    // channel is stored under the inserted id and
                                                    // returned.
                                                    if (inner == null) {
                                                        throw Exception("Channel is null")
                                                    } else {
                                                        androidId.put(parseId, inner as ChannelData)
                                                        return inner
                                                    }
                                                }
                                            }
                                        } else {
                                            i0 = c.next()
                                        }
                                    } while ((i0 as ChannelData).values.getAsString("internal_provider_id") != "default")
                                    // Reached only when an existing channel with the "default"
                                    // provider id was found, so that channel is used and nothing
                                    // is inserted.
                                    val existingLogState: Any? = LogState.current
                                    Logger2.w("RecommendationsChannel", "Channel already exists", null)
                                    inner = i0
                }
                return inner
            }
            // True when the text held by the owner's state is non-empty; each cast fails if the
            // holder chain has a different shape.
            4 -> return ((((target as ComposeStateHolder).owner as ImageRequester).state as ComposeState).value as CharSequence).length > 0
            5 -> {
                val adblockConfig: AdblockConfig = target as AdblockConfig
                val prefs: ys_2 = adblockConfig.holder
                val key: PrefKey = AppPrefs.adblockSetKey
                // Reads the adblock set with the key's secondary part as the default; when both
                // are null an empty LinkedHashSet is returned, so callers never get null.
                val stringSet: Set<String>? = (prefs.a as SharedPreferences).getStringSet(key.primary as String, key.secondary as Set<String>?)
                return if (stringSet != null) CollectionUtils.toMutableSet(stringSet as Iterable<String?>) else LinkedHashSet<String>()
            }
            6 -> {
                val input: ValueHolder = target as ValueHolder
                val any: ValueResolver = input.resolver
                val value: Any? = input.value
                // The value must be set before resolving; a null value fails fast with
                // IllegalArgumentException instead of reaching the resolver.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                return any.resolve(input, value)
            }
            7 -> {
                val holder: BundleHolder = target as BundleHolder
                val bundle: Bundle = BundleFactory.create(*emptyArray<KeyValuePair>())
                holder.writer.write(bundle)
                // The writer fills an initially empty bundle; returning null when it wrote nothing
                // lets callers tell "nothing to save" from an empty bundle.
                return if (bundle.isEmpty) null else bundle
            }
            8 -> {
                (target as DownloadsLoader).reloadFiles()
                return Unit
            }
            9 -> return (target as ServiceSource).getCacheStore()
            10 -> {
                (target as Closeable2).close()
                return Unit
            }
            11 -> {
                RemoteActionHelper.register(target as RemoteAction)
                return Unit
            }
            12 -> {
                val pool: EntryPool = target as EntryPool
                while (true) {
                    // Only one drain runs at a time: a thread that finds draining already set
                    // skips the work but still loops while entries are pending.
                    synchronized(pool.lock) {
                        if (!pool.draining) {
                            pool.draining = true
                            // The finally block clears draining even if a callback throws, so the
                            // pool is never left blocked for later drains.
                            try {
                                val nodes: NodeVector = pool.nodes
                                val content: Array<Any?> = nodes.content as Array<Any?>
                                val size: Int = nodes.size
                                var index: Int = 0
                                while (index < size) {
                                    val entry: PoolEntry = content[index] as PoolEntry
                                    val set: ArraySet<Any> = entry.set as ArraySet<Any>
                                    val callback: Callback2 = entry.callback
                                    val values: Array<Any?> = set.values
                                    val hashes: LongArray = set.hashes
                                    // The hashes array holds one word of eight control bytes per
                                    // group of eight slots; lastGroup is the index of the last
                                    // group scanned.
                                    val lastGroup: Int = hashes.size - 2
                                    // Walks the packed control bytes of the set and reports every occupied slot.
                                    if (lastGroup >= 0) {
                                        var group: Int = 0
                                        while (true) {
                                            var word: Long = hashes[group]
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // For every group before the last, the difference is
                                                // negative, its inverse is non-negative and the
                                                // shift gives 0, so limit is 8; for the last group
                                                // the difference is 0, the inverse is -1, the shift
                                                // gives 1 and limit is 7.
                                                val limit: Int = 8 - (group - lastGroup).inv().ushr(31)
                                                while (bit < limit) {
                                                    // A control byte below 128 marks an occupied slot,
                                                    // whose value sits at group * 8 + bit, e.g. group 2,
                                                    // bit 3 is slot 19.
                                                    if ((word and 255L) < 128L) {
                                                        callback.invoke(values[(group shl 3) + bit])
                                                    }
                                                    word = word shr 8
                                                    ++bit
                                                }
                                                // A limit under 8 only happens on the last group, so
                                                // the scan stops there.
                                                if (limit != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            ++group
                                            bit = 0
                                        }
                                    }
                                    // Each entry's set is cleared after all its values are
                                    // reported, so a later drain never delivers the same values
                                    // twice.
                                    set.clear()
                                    ++index
                                    bit = 0
                                }
                            } finally {
                                pool.draining = false
                            }
                        }
                    }
                    // Work added while the lock was released triggers another pass; the method
                    // returns only once nothing is pending.
                    if (!pool.hasPending()) {
                        return Unit
                    }
                    bit = 0
                }
            }
            13 -> return WebViewDialogController.readKeyEventsPatchJs(target as WebViewDialogController)
            14 -> {
                val state: ResultState = target as ResultState
                // Filters are built only while the state is waiting; otherwise the shared empty
                // result is returned.
                return if (state.waiting) MediaUtils.buildFilters(state) else EmptyResult.instance
            }
            15 -> return CollectionHelpers.listOfSingle(target as KeyValuePair)
            16 -> {
                val context: Context = (target as MultiHandler).primary as Context
                // The cache share is 20 percent, or 15 percent on a low-RAM device; if the
                // ActivityManager lookup throws, 20 is kept.
                var maxSize: Int = 20
                val l3: CacheBackend
                try {
                    val service: Any? = context.getSystemService(ActivityManager::class.java)!!
                    if ((service as ActivityManager).isLowRamDevice) {
                        maxSize = 15
                    }
                    maxSize
                } catch (e: Exception) {
                    maxSize
                }
                val p: Double = maxSize / 100.0
                // With only 15 or 20 possible here, p is 0.15 or 0.2 and this range check always
                // passes.
                if (!(0.0 <= p) || !(p <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                } else {
                    val ref: a3_2 = a3_2(6, 0.toByte())
                    // 256 is the fallback when the memory-class lookup throws; otherwise the large
                    // or normal memory class is chosen by the application-info flag bit.
                    var largeSize: Int = 256
                    try {
                        val handler: Any? = context.getSystemService(ActivityManager::class.java)!!
                        val n: ActivityManager = handler as ActivityManager
                        if (context.applicationInfo.flags and 1048576 != 0) {
                            largeSize = n.largeMemoryClass
                        } else {
                            largeSize = n.memoryClass
                        }
                        largeSize
                    } catch (e: Exception) {
                        largeSize
                    }
                    // Example: p = 0.2 and largeSize = 256 give 0.2 * 268435456 = 53687091
                    // (truncated); any positive size selects FolderUpsertHandler and zero selects
                    // ServiceAdapter.
                    val d0: Long = (p * (largeSize.toLong() * 1048576L)).toLong()
                    l3 = if (d0 > 0L) FolderUpsertHandler(d0, ref) else ServiceAdapter(ref)
                    return CacheManager(l3, ref)
                }
            }
            17 -> return (target as Array<*>).iterator()
            18 -> return (target as Iterable<*>).iterator()
            19 -> {
                // The manager is looked up through the context of the view the target holds, so
                // that view must already be set.
                val handler: InputMethodManager = ((target as i_2).view as View).context.getSystemService("input_method") as InputMethodManager
                return handler
            }
            20 -> {
                val holder: InputHolder = target as InputHolder
                // The connection targets the holder's view with full editing turned off.
                return BaseInputConnection(holder.view, false)
            }
            21 -> return CoroutineUtils.fromContext((target as a0_2).coroutineContext)
            22 -> {
                val input: SnapshotHolder = target as SnapshotHolder
                val snapshot: ScrollSnapshot? = input.source
                // With no scroll snapshot the latest value is reset to 0 rather than kept from a
                // previous read.
                val j: Long = if (snapshot != null) (snapshot.valueState.value as Number).toLong() else 0L
                input.latest = j
                return Unit
            }
            23 -> {
                val node: ResettableNode = target as ResettableNode
                // The cached resolved value is cleared before layout, draw and semantics are
                // invalidated, so the next pass resolves it again; true is always returned.
                node.resolved = null
                NodeChainUtils.invalidateLayout(node)
                NodeChainUtils.invalidateDraw(node)
                NodeChainUtils.invalidateSemantics(node)
                return true
            }
            24 -> {
                val node: ResettableLayoutNode = target as ResettableLayoutNode
                // Same reset order as the previous kind, applied to the layout node type.
                node.resolved = null
                NodeChainUtils.invalidateLayout(node)
                NodeChainUtils.invalidateDraw(node)
                NodeChainUtils.invalidateSemantics(node)
                return true
            }
            25 -> return SettingsCleaner.clean(target as SettingsCleaner)
            // Kind 26 is KeyboardHiddenTask now.
            26 -> return KeyboardHiddenTask(target as EventBridge).invoke()
            else -> {
                // Every kind without its own branch, including negative numbers, lands here and is
                // cast to the zoom view, returning its current zoom scale.
                val view: PinchZoomRecyclerView = target as PinchZoomRecyclerView
                val zoomFlag: Int = PinchZoomRecyclerView.I1
                return view.getZoomScale()
            }
        }
    }
}
