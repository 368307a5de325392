/*
 * Gives fixed platform answers for many interfaces and adds static helpers for protocol encoding,
 * Compose snapshots and cookies. Codec queries are forwarded to MediaCodecList, the load callbacks
 * do nothing, every load error gets no retry, and module selection compares local and remote
 * versions. The companion filters OkHttp protocol names and length-prefixes them, and it runs code
 * under a temporary snapshot read observer that is removed afterwards. clearSnapshotRefs and
 * setReadObserver work as a pair: the first strips or replaces the thread's snapshot, and the
 * second undoes whichever of those it did.
 */
package app.video

import app.download4.StreamFormat
import ads.ObjectFactory
import ads.SimpleObject
import adsinternal.AdsServices
import adsutil.AppLogger
import adsutil.TaskResult
import adsutil.TaskRunner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Process
import android.telephony.TelephonyManager
import android.webkit.CookieManager
import androidx.compose.runtime.internal.currentThreadId
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot
import androidx.compose.runtime.snapshots.advanceGlobalSnapshot
import androidx.compose.runtime.snapshots.applyObservers
import androidx.compose.runtime.snapshots.createTransparentSnapshotWithNoParentReadObserver
import androidx.compose.runtime.snapshots.emptyLambda
import androidx.compose.runtime.snapshots.globalSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.mergedReadObserver
import androidx.compose.runtime.snapshots.threadSnapshot
import app.core.ExecutorWrapper
import app.dispatch2.DatabaseConfiguration
import app.tab.HitTestType
import app.ui.content.DispatchLambda
import codec.LoadListener
import consent.ConsentHolder
import inject.ServiceProvider
import java.io.IOException
import java.util.concurrent.Executors
import loader.Loader
import loader.LoaderCallback
import loader.VideoDataSource
import modules.ModulePolicy
import modules.ProbeInfo
import okhttp3.MediaType
import okhttp3.Protocol
import okio.Buffer
import selection.SelectionResult
import sqlite.OpenHelperFactory
import sqlite.framework.FrameworkOpenHelper
import worker.TaskThread

/**
 * Open, so subclasses can replace the constant defaults below.
 */
open class PlatformHooks() : HitTestType,
  OpenHelperFactory,
  ModulePolicy,
  LoaderCallback,
  TaskRunner,
  LoadListener,
  ObjectFactory,
  ServiceProvider {
  /**
   * The argument is ignored, so this builds the same object as the no-argument constructor.
   */
  constructor(unused: Any?) : this()

  override fun getCodecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

  /**
   * Only the pair ("secure-playback", "video/avc") returns true, and the capabilities are never
   * read. For example, ("secure-playback", "video/hevc") returns false.
   */
  override fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean =
    "secure-playback" == feature && "video/avc" == mimeType

  override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean = false

  override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

  /**
   * Because this is always false, there is never a current chunk, so both chunk-time getters
   * throw.
   */
  override fun next(): Boolean {
    return false
  }

  /**
   * The limit is fixed at 3, and neither argument is read.
   */
  open fun getRetryLimit(context: Context, telephonyManager: TelephonyManager?): Int {
    return 3
  }

  open fun handleConfigChange(activity: Activity, configuration: Configuration): Boolean = false

  open fun prepare(context: Context) {
  }

  open fun isMetered(context: Context): Boolean {
    return false
  }

  open fun getAudioStreamType(audioManager: AudioManager): Int {
    return 0
  }

  open fun onResumeActivity(activity: Activity) {
  }

  /**
   * The service is looked up by the name "phone" and cast with a non-null cast, so a null or
   * different service makes this throw.
   */
  open fun getNetworkType2(context: Context): Int {
    return (context.getSystemService("phone") as TelephonyManager).networkType
  }

  /**
   * The activity's package name and uid are put into the extras so the settings screen can find
   * the app.
   */
  public open fun createNotificationSettingsIntent(activity: Activity): Intent =
    Intent().apply {
      action = "android.settings.APP_NOTIFICATION_SETTINGS"
      putExtra("app_package", activity.packageName)
      putExtra("app_uid", activity.applicationInfo.uid)
    }

  override fun onLoadCompleted(loadable: VideoDataSource, elapsedRealtimeMs: Long, loadDurationMs: Long) {
  }

  override fun getChunkStartTimeUs(): Long = throw NoSuchElementException()

  /**
   * Examples: local 0 and remote 0 give 0, local 5 and remote 3 give -1, local 3 and remote 3 give
   * -1 (a tie goes to local), and local 2 and remote 4 give 1.
   */
  override fun selectModule(context: Context, moduleId: String, versions: ProbeInfo): SelectionResult {
    val result = SelectionResult()
    result.localVersion = versions.getLocalVersion(context, moduleId)
    val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
    result.remoteVersion = remoteVersion
    val localVersion = result.localVersion
    result.selection =
      if (localVersion == 0 && remoteVersion == 0) {
        0
      } else if (localVersion >= remoteVersion) {
        -1
      } else {
        1
      }
    return result
  }

  override fun getChunkEndTimeUs(): Long = throw NoSuchElementException()

  override fun onLoadCanceled(loadable: VideoDataSource, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
  }

  /**
   * Each call builds a new wrapper around a new single-thread executor, so nothing is shared
   * between calls.
   */
  override fun get(): Any {
    return ExecutorWrapper(3, Executors.newSingleThreadExecutor())
  }

  /**
   * The five configuration fields are passed to FrameworkOpenHelper unchanged.
   */
  override fun create(configuration: DatabaseConfiguration) =
    FrameworkOpenHelper(
      configuration.context,
      configuration.name,
      configuration.callback,
      configuration.useNoBackupDirectory,
      configuration.allowDataLossOnRecovery
    )

  override fun secureDecodersExplicit(): Boolean = false

  /**
   * SUCCESS is returned as soon as the thread starts, without waiting for it to run.
   */
  override fun execute(name: String): TaskResult {
    TaskThread(2, name).start()
    return TaskResult.SUCCESS
  }

  override fun onLoadStarted(loadable: VideoDataSource, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int) {
  }

  /**
   * DONT_RETRY is returned whatever the error or errorCount is, so a failed load is never retried.
   */
  override fun onLoadError(
    loadable: VideoDataSource,
    elapsedRealtimeMs: Long,
    loadDurationMs: Long,
    error: IOException,
    errorCount: Int
  ) = Loader.DONT_RETRY

  override fun newInstance(): Any {
    return SimpleObject()
  }

  companion object {
    @JvmStatic
    fun filterProtocols(list: List<Protocol>): ArrayList<String> {
      // HTTP_1_0 is dropped and the order is kept. For example, [HTTP_1_0, HTTP_1_1, HTTP_2]
      // becomes ["http/1.1", "h2"].
      val filtered = list.filter { it != Protocol.HTTP_1_0 }
      val names = ArrayList<String>(filtered.size)
      for (protocol in filtered) {
        names.add(protocol.toString())
      }
      return names
    }

    /** Encodes the protocol names, each prefixed by its length. */
    @JvmStatic
    fun encodeProtocols(list: List<Protocol>): ByteArray {
      val buffer = Buffer()
      for (str in filterProtocols(list)) {
        // writeByte keeps only the low 8 bits of the character count, which matches the byte
        // length for ASCII names. "h2" is written as 2, 'h', '2'.
        buffer.writeByte(str.length)
        buffer.writeUtf8(str)
      }
      // Reading the whole buffer drains it. For ["http/1.1", "h2"] the result is 12 bytes:
      // 1+8+1+2.
      return buffer.readByteArray(buffer.size)
    }

    /** Handed on to [StreamFormats] (moved out of this merged class). */
    @JvmStatic
    fun detectStreamFormat(response: Pair<MediaType, Uri>): StreamFormat = StreamFormats.detectStreamFormat(response)

    @JvmStatic
    fun currentSnapshot(): Snapshot? = threadSnapshot.get()

    @JvmStatic
    fun isDalvikVm(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

    @JvmStatic
    fun clearSnapshotRefs(f: Snapshot?): Snapshot {
      if (f is TransparentObserverMutableSnapshot) {
        if (f.threadId == currentThreadId()) {
          f.readObserver = null
          return f
        }
      }
      if (f is TransparentObserverSnapshot) {
        if (f.threadId == currentThreadId()) {
          f.readObserver = null
          return f
        }
      }
      val snapshot = createTransparentSnapshotWithNoParentReadObserver(f, null, false)
      snapshot.makeCurrent()
      return snapshot
    }

    @JvmStatic
    fun runInSnapshot(
      block: () -> Any?,
      k: ((Any) -> Unit)?,
    ): Any? {
      // Without an observer there is no snapshot work: the block simply runs.
      if (k == null) {
        return block()
      }
      val f = threadSnapshot.get()
      // Fast path: a transparent mutable snapshot owned by this thread gets k merged with its
      // existing read observer, and both observers are put back in finally even if block throws.
      if (f is TransparentObserverMutableSnapshot) {
        if (f.threadId == currentThreadId()) {
          val previousReadObserver = f.readObserver
          val previousWriteObserver = f.writeObserver
          try {
            f.readObserver = mergedReadObserver(k, previousReadObserver, true)
            f.writeObserver = previousWriteObserver
            return block()
          } finally {
            f.readObserver = previousReadObserver
            f.writeObserver = previousWriteObserver
          }
        }
      }
      val f2: Snapshot
      // A read-only current snapshot gets a nested read-only snapshot. A null or mutable one gets
      // a new transparent mutable snapshot with f as parent.
      if (f != null && f !is MutableSnapshot) {
        if (k == null) {
          return block()
        }
        f2 = f.takeNestedSnapshot(k)
      } else {
        f2 = TransparentObserverMutableSnapshot(f as? MutableSnapshot, k, null, true, false)
      }
      // The inner finally puts the previous snapshot back before the outer finally disposes f2, so
      // the thread is never left pointing at a disposed snapshot.
      return try {
        val f3 = f2.makeCurrent()
        try {
          block()
        } finally {
          f2.restoreCurrent(f3)
        }
      } finally {
        f2.dispose()
      }
    }

    @JvmStatic
    fun registerApplyObserver(b: DispatchLambda): ConsentHolder {
      // Changes already pending are applied before the observer is added, so it is not told about
      // them.
      advanceGlobalSnapshot(emptyLambda)
      synchronized(lock) {
        // A new list replaces the old one under the lock, so anyone holding the old list is
        // unaffected.
        applyObservers = applyObservers + b
      }
      return ConsentHolder(2, b)
    }

    @JvmStatic
    fun setReadObserver(f: Snapshot?, f2: Snapshot, k: ((Any) -> Unit)?) {
      if (f === f2) {
        if (f is TransparentObserverMutableSnapshot) {
          f.readObserver = k
          return
        }
        if (f is TransparentObserverSnapshot) {
          f.readObserver = k
          return
        }
        // Only transparent snapshots can be returned unchanged by clearSnapshotRefs, so any other
        // reused snapshot is an error.
        throw IllegalStateException(("Non-transparent snapshot was reused: " + f).toString())
      }
      f2.restoreCurrent(f)
      f2.dispose()
    }

    @JvmStatic
    fun applyPendingChanges() {
      // The check runs under the lock, but the advance runs outside it and only when there are
      // modifications. A null or empty set does nothing.
      val z = synchronized(lock) {
        val modified = globalSnapshot.modified
        modified != null && modified.isNotEmpty()
      }
      if (z) {
        advanceGlobalSnapshot()
      }
    }

    @JvmStatic
    fun getCookieManager(): CookieManager? {
      val services = AdsServices.instance
      val myUid = Process.myUid()
      if (myUid != 0 && myUid != 1000) {
        try {
          return CookieManager.getInstance()
        } catch (e: Throwable) {
          AppLogger.error("Failed to obtain CookieManager.", e)
          services.errorReporter.report("ApiLevelUtil.getCookieManager", e)
          return null
        }
      }
      return null
    }
  }
}
